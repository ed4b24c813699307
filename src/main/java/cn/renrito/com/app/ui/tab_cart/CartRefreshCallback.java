/*
 * On success of any request that uses the fragment's refreshCallback, requests the cart list again
 * with loadCallback and refreshErrorCallback, the same pair onResume uses. The progress view is
 * left alone, so the list handlers decide when it hides.
 */
package cn.renrito.com.app.ui.tab_cart;

import cn.renrito.com.app.api.UpdateListener;
import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.ui.common.BaseActivity;

import org.json.JSONObject;

final class CartRefreshCallback extends UpdateListener {

    final CartFragment fragment;

    CartRefreshCallback(CartFragment fragment0) {
        super();
        fragment = fragment0;
    }

    @Override
    public final void onResponse(Object obj) {
        onResponse((JSONObject) obj);
    }

    @Override
    public final void onResponse(JSONObject jsonobject) {
        activity = (BaseActivity) fragment.getBaseActivity();
        super.onResponse(jsonobject);
        fragment.cartService.getCartList(AppPrefs.getInstance().getLoginType(), AppPrefs.getInstance().getPid(), fragment.loadCallback, fragment.refreshErrorCallback);
    }
}
