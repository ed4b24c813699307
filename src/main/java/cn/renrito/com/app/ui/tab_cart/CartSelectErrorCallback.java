package cn.renrito.com.app.ui.tab_cart;

import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.ui.common.BaseActivity;

import com.a.a.ab;

/**
 * Hides the progress view and reports the error status; cart items and checks stay as they were.
 */
final class CartSelectErrorCallback extends ApiErrorListener {

    final CartFragment fragment;

    CartSelectErrorCallback(CartFragment fragment0) {
        super();
        fragment = fragment0;
    }

    @Override
    public final void onErrorResponse(ab apiresponse) {
        activity = (BaseActivity) fragment.getHostActivity();
        super.onErrorResponse(apiresponse);
        fragment.progressView.hide();
        // Falls back to code 9999 when apiresponse.a is null.
        if (apiresponse.a != null) {
            ApiClient.showStatusError((BaseActivity) fragment.getHostActivity(), apiresponse.a.a);
            return;
        } else {
            ApiClient.showStatusError((BaseActivity) fragment.getHostActivity(), 9999);
            return;
        }
    }
}
