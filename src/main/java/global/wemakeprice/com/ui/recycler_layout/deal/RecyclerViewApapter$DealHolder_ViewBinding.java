/*
 * Connects a deal holder to its inflated cell. The constructor looks up ten views by id and writes
 * them into the holder's fields, and unbind reverses that by nulling each field, so the holder no
 * longer references the cell's views.
 */
package global.wemakeprice.com.ui.recycler_layout.deal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

public class RecyclerViewApapter$DealHolder_ViewBinding implements Unbinder {
    private RecyclerViewApapter$DealHolder target;

    public RecyclerViewApapter$DealHolder_ViewBinding(RecyclerViewApapter$DealHolder target, View source) {
        this.target = target;
        // Each lookup throws at once if the id is missing from the inflated layout or the view is
        // of another class, so that layout and the holder's field types must stay in step.
        target.layout = Utils.findRequiredViewAsType(source, R.id.deal_layout, "field 'layout'", LinearLayout.class);
        target.dealIv = Utils.findRequiredViewAsType(source, R.id.deal_image, "field 'dealIv'", ImageView.class);
        target.soldOutIv = Utils.findRequiredViewAsType(source, R.id.sold_out_image, "field 'soldOutIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.deal_subject, "field 'nameTv'", TextView.class);
        target.saleYuanTv = Utils.findRequiredViewAsType(source, R.id.deal_price_sale_yuan, "field 'saleYuanTv'", TextView.class);
        target.dollarTv = Utils.findRequiredViewAsType(source, R.id.deal_price_dollar, "field 'dollarTv'", TextView.class);
        target.isNew = Utils.findRequiredViewAsType(source, R.id.is_new, "field 'isNew'", TextView.class);
        target.isFreeShipping = Utils.findRequiredViewAsType(source, R.id.is_free_shipping, "field 'isFreeShipping'", TextView.class);
        target.sticker = Utils.findRequiredViewAsType(source, R.id.sticker, "field 'sticker'", ImageView.class);
        target.hasMovie = Utils.findRequiredViewAsType(source, R.id.hasvideo, "field 'hasMovie'", ImageView.class);
    }

    @Override
    public void unbind() {
        RecyclerViewApapter$DealHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a second unbind throws instead of nulling the
        // fields again.
        this.target = null;

        // This must list the same fields as the constructor; a field left out here would keep its
        // view reachable after unbind.
        target.layout = null;
        target.dealIv = null;
        target.soldOutIv = null;
        target.nameTv = null;
        target.saleYuanTv = null;
        target.dollarTv = null;
        target.isNew = null;
        target.isFreeShipping = null;
        target.sticker = null;
        target.hasMovie = null;
    }
}
