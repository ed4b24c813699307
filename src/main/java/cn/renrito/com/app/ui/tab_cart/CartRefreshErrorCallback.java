/*
 * Failure handler for cart-list requests, held as refreshErrorCallback: it hides the progress
 * view, then onCartLoadError shows the status alert, hides the cart and zeroes the stored count.
 */
package cn.renrito.com.app.ui.tab_cart;

import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.ui.common.BaseActivity;

import com.android.volley.VolleyError;

final class CartRefreshErrorCallback extends ApiErrorListener {

    final CartFragment fragment;

    CartRefreshErrorCallback(CartFragment fragment0) {
        super();
        fragment = fragment0;
    }

    @Override
    public final void onErrorResponse(VolleyError apiresponse) {
        activity = (BaseActivity) fragment.getBaseActivity();
        super.onErrorResponse(apiresponse);
        fragment.progressView.hide();
        fragment.onCartLoadError(apiresponse);
    }
}
