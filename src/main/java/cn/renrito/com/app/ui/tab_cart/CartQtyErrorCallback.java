/*
 * Error handler the fragment holds as deleteErrorCallback: it hides the progress view and shows
 * the HTTP status error, leaving the cart on screen and the stored count unchanged.
 */
package cn.renrito.com.app.ui.tab_cart;

import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.ui.common.BaseActivity;

import com.android.volley.VolleyError;

final class CartQtyErrorCallback extends ApiErrorListener {

    final CartFragment fragment;

    CartQtyErrorCallback(CartFragment cartfragment) {
        super();
        fragment = cartfragment;
    }

    @Override
    public final void onErrorResponse(VolleyError apiresponse) {
        // activity is assigned before the base handler runs so that it refers to the fragment's
        // current host.
        activity = (BaseActivity) fragment.getBaseActivity();
        super.onErrorResponse(apiresponse);
        fragment.progressView.hide();
        // Code 9999 is shown instead when apiresponse.networkResponse is null.
        if (apiresponse.networkResponse != null) {
            ApiClient.showStatusError((BaseActivity) fragment.getBaseActivity(), apiresponse.networkResponse.statusCode);
            return;
        } else {
            ApiClient.showStatusError((BaseActivity) fragment.getBaseActivity(), 9999);
            return;
        }
    }
}
