/*
 * On click, a screen opened with from equal to 1 closes itself. Any other caller registers the
 * activity as the login listener, marks a cart action as pending and hands a cart request to
 * CartNavigator.
 */
package cn.renrito.com.app.ui.detailView;

import android.view.View;

import cn.renrito.com.app.alipay.login.LoginListenerHolder;
import cn.renrito.com.app.ui.tab_cart.CartNavigator;

final class LoginClickListener implements View.OnClickListener {
    private final DetailViewActivity activity;

    LoginClickListener(DetailViewActivity activity1) {
        activity = activity1;
    }

    public final void onClick(View view) {
        // A missing from extra reads as 0, which takes the second branch.
        if (activity.getIntent().getExtras().getInt("from") == 1) {
            activity.finishAnimated(true);
        } else {
            LoginListenerHolder.setListener(activity);
            DetailViewActivity.markCartPending(activity);
            CartNavigator.handleRequest(activity, CartNavigator.REQUEST_CART);
        }
    }
}
