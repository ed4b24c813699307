/*
 * Fills the four view fields of the out/shipping row holder from the inflated row and clears them
 * on unbind. Every lookup is required, so a layout missing any of the four ids, or holding a view
 * of another type there, fails as soon as binding runs rather than later.
 */
package global.wemakeprice.com.ui.tab_myPage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

public class MyPageListViewApapter$OutShippingCellHolder_ViewBinding implements Unbinder {
    private MyPageListViewApapter$OutShippingCellHolder target;

    public MyPageListViewApapter$OutShippingCellHolder_ViewBinding(MyPageListViewApapter$OutShippingCellHolder target, View source) {
        this.target = target;

        target.outCount = Utils.findRequiredViewAsType(source, R.id.out_count, "field 'outCount'", TextView.class);
        target.shippingCount = Utils.findRequiredViewAsType(source, R.id.shipping_count, "field 'shippingCount'", TextView.class);
        target.outLayout = Utils.findRequiredViewAsType(source, R.id.out_layout, "field 'outLayout'", FrameLayout.class);
        target.shippingLayout = Utils.findRequiredViewAsType(source, R.id.shipping_layout, "field 'shippingLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MyPageListViewApapter$OutShippingCellHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind throws at the check above
        // instead of touching a released holder.
        this.target = null;

        target.outCount = null;
        target.shippingCount = null;
        target.outLayout = null;
        target.shippingLayout = null;
    }
}
