/*
 * Binds the OptionCell's single text view from the given source view; unbind sets that field to
 * null and drops the target.
 */
package global.wemakeprice.com.ui.deal_detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

public class DetailViewActivity$OptionCell_ViewBinding implements Unbinder {
    private DetailViewActivity$OptionCell target;

    public DetailViewActivity$OptionCell_ViewBinding(DetailViewActivity$OptionCell target, View source) {
        this.target = target;

        target.optionText = Utils.findRequiredViewAsType(source, R.id.option_text, "field 'optionText'", TextView.class);
    }

    @Override
    public void unbind() {
        DetailViewActivity$OptionCell target = this.target;
        // Unbinding twice throws, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.optionText = null;
    }
}
