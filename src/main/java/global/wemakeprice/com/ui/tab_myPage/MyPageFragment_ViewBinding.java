/*
 * Binds MyPageFragment's menu RecyclerView and progress view from the inflated layout, and nulls
 * them on unbind. findRequiredViewAsType throws if either id is missing or has a different type. A
 * second unbind throws because target is cleared on the first.
 */
package global.wemakeprice.com.ui.tab_myPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.CommonProgressV2;

public class MyPageFragment_ViewBinding implements Unbinder {
    private MyPageFragment target;

    public MyPageFragment_ViewBinding(MyPageFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.menu_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", CommonProgressV2.class);
    }

    @Override
    public void unbind() {
        MyPageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.mProgress = null;
    }
}
