/*
 * Handles the cart_view_recommended_bt button wired in CartFragment.onCreateView by leading the
 * user out of the cart view; what happens depends on which activity hosts the fragment.
 */
package cn.renrito.com.app.ui.tab_cart;

import android.view.View;

import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.root.RootFragmentActivity;
import cn.renrito.com.app.ui.root.RootTabs;

final class RecommendedClickListener implements android.view.View.OnClickListener {

    final CartFragment fragment;

    RecommendedClickListener(CartFragment cartfragment) {
        fragment = cartfragment;
    }

    @Override
    public final void onClick(View view) {
        // In the root host it switches to the home tab. Otherwise it closes the host with
        // result -1 (RESULT_OK).
        if ((BaseActivity) fragment.getBaseActivity() instanceof RootFragmentActivity) {
            ((RootFragmentActivity) (BaseActivity) fragment.getBaseActivity()).setCurrentTab(RootTabs.HOME - 1);
            return;
        } else {
            ((BaseActivity) fragment.getBaseActivity()).setResult(-1);
            ((BaseActivity) fragment.getBaseActivity()).finishAnimated(true);
            return;
        }
    }
}
