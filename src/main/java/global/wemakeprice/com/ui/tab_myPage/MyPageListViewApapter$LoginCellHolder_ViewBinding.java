/*
 * Binds the login row's button field from the inflated view and nulls it on unbind. The lookup
 * throws if the view is missing or is not a Button. unbind throws if called after the bindings
 * were already cleared.
 */
package global.wemakeprice.com.ui.tab_myPage;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

public class MyPageListViewApapter$LoginCellHolder_ViewBinding implements Unbinder {
    private MyPageListViewApapter$LoginCellHolder target;

    public MyPageListViewApapter$LoginCellHolder_ViewBinding(MyPageListViewApapter$LoginCellHolder target, View source) {
        this.target = target;

        target.loginBt = Utils.findRequiredViewAsType(source, R.id.login_bt, "field 'loginBt'", Button.class);
    }

    @Override
    public void unbind() {
        MyPageListViewApapter$LoginCellHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginBt = null;
    }
}
