/*
 * Looks up the greeting row's customer id text view when the holder is bound and clears it on
 * unbind. A second unbind throws because the first one already cleared the target reference.
 */
package global.wemakeprice.com.ui.tab_myPage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

public class MyPageListViewApapter$GreetingCellHolder_ViewBinding implements Unbinder {
    private MyPageListViewApapter$GreetingCellHolder target;

    public MyPageListViewApapter$GreetingCellHolder_ViewBinding(MyPageListViewApapter$GreetingCellHolder target, View source) {
        this.target = target;

        // Throws, naming the field, if the layout lacks this id or the view found is not a
        // TextView.
        target.customerId = Utils.findRequiredViewAsType(source, R.id.customer_id, "field 'customerId'", TextView.class);
    }

    @Override
    public void unbind() {
        MyPageListViewApapter$GreetingCellHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customerId = null;
    }
}
