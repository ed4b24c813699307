/*
 * Binds MainFragment's tab strip, pager and progress views from the inflated layout, and clears
 * them again on unbind. Each lookup goes through findRequiredViewAsType, which throws if the id is
 * missing or the view has a different type.
 */
package global.wemakeprice.com.ui.tab_main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.CommonProgressV1;
import global.wemakeprice.com.basemodule.view.InfiniteViewPager;
import global.wemakeprice.com.basemodule.view.SlidingTabLayout;

public class MainFragment_ViewBinding implements Unbinder {
    private MainFragment target;

    public MainFragment_ViewBinding(MainFragment target, View source) {
        this.target = target;

        target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.gnb_scrollView, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
        target.mInfiniteViewPager = Utils.findRequiredViewAsType(source, R.id.infiniteViewPager, "field 'mInfiniteViewPager'", InfiniteViewPager.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", CommonProgressV1.class);
    }

    @Override
    public void unbind() {
        MainFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call hit the exception above.
        this.target = null;

        target.mSlidingTabLayout = null;
        target.mInfiniteViewPager = null;
        target.mProgress = null;
    }
}
