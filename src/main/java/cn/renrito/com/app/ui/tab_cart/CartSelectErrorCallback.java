/*
 * Held as the fragment's public errorCallback: on failure it hides the progress view and shows the
 * status error through ApiClient.showStatusError. Unlike the list-error path it keeps the cart
 * visible and leaves the stored count unchanged.
 */
package cn.renrito.com.app.ui.tab_cart;

import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.ui.common.BaseActivity;

import com.android.volley.VolleyError;

final class CartSelectErrorCallback extends ApiErrorListener {

    final CartFragment fragment;

    CartSelectErrorCallback(CartFragment fragment0) {
        super();
        fragment = fragment0;
    }

    @Override
    public final void onErrorResponse(VolleyError apiresponse) {
        // Assigned before the base handler runs so that activity refers to the current host.
        activity = (BaseActivity) fragment.getBaseActivity();
        super.onErrorResponse(apiresponse);
        fragment.progressView.hide();
        // Falls back to code 9999 when apiresponse.networkResponse is null.
        if (apiresponse.networkResponse != null) {
            ApiClient.showStatusError((BaseActivity) fragment.getBaseActivity(), apiresponse.networkResponse.statusCode);
            return;
        } else {
            ApiClient.showStatusError((BaseActivity) fragment.getBaseActivity(), 9999);
            return;
        }
    }
}
