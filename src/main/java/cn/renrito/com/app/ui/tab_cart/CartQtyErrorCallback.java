package cn.renrito.com.app.ui.tab_cart;

import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.ui.common.BaseActivity;

import com.a.a.ab;

/**
 * Hides the progress view and shows the status code, leaving the cart list and checks untouched.
 */
final class CartQtyErrorCallback extends ApiErrorListener {

    final CartFragment fragment;

    CartQtyErrorCallback(CartFragment cartfragment) {
        super();
        fragment = cartfragment;
    }

    @Override
    public final void onErrorResponse(ab apiresponse) {
        activity = (BaseActivity) fragment.getHostActivity();
        super.onErrorResponse(apiresponse);
        fragment.progressView.hide();
        // Code 9999 is shown instead when apiresponse.a is null.
        if (apiresponse.a != null) {
            ApiClient.showStatusError((BaseActivity) fragment.getHostActivity(), apiresponse.a.a);
            return;
        } else {
            ApiClient.showStatusError((BaseActivity) fragment.getHostActivity(), 9999);
            return;
        }
    }
}
