/*
 * Binds and clears the BriefCell view fields. The constructor looks up each id inside the given
 * source view and assigns it to the matching target field; unbind sets all seven fields to null
 * and drops the reference to the target.
 */
package global.wemakeprice.com.ui.deal_detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

public class DetailViewActivity$BriefCell_ViewBinding implements Unbinder {
    private DetailViewActivity$BriefCell target;

    public DetailViewActivity$BriefCell_ViewBinding(DetailViewActivity$BriefCell target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // the quoted field name identifies the field in that error. The lookup searches the source
        // view only, which is why onCreate passes the brief_cell container.
        target.subject = Utils.findRequiredViewAsType(source, R.id.brief_subject, "field 'subject'", TextView.class);
        target.priceCny = Utils.findRequiredViewAsType(source, R.id.price_yuan, "field 'priceCny'", TextView.class);
        target.priceUsd = Utils.findRequiredViewAsType(source, R.id.price_dollor, "field 'priceUsd'", TextView.class);
        target.priceOrigin = Utils.findRequiredViewAsType(source, R.id.origin_price, "field 'priceOrigin'", TextView.class);
        target.priceOriginSubject = Utils.findRequiredViewAsType(source, R.id.origin_price_subject, "field 'priceOriginSubject'", TextView.class);
        target.isNew = Utils.findRequiredViewAsType(source, R.id.is_new, "field 'isNew'", TextView.class);
        target.isFreeShipping = Utils.findRequiredViewAsType(source, R.id.is_free_shipping, "field 'isFreeShipping'", TextView.class);
    }

    @Override
    public void unbind() {
        DetailViewActivity$BriefCell target = this.target;
        // A second unbind throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.subject = null;
        target.priceCny = null;
        target.priceUsd = null;
        target.priceOrigin = null;
        target.priceOriginSubject = null;
        target.isNew = null;
        target.isFreeShipping = null;
    }
}
