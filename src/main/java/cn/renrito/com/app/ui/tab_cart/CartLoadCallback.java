/*
 * Applies the server's answer to a quantity change for the row at fragment.selectedIndex; the
 * fragment holds this handler as updateCallback. It reads data[0].resultCode: 600 shows an alert
 * and stops, while 200 moves the quantity one step in the direction given by quantityIncrease.
 * Afterwards the adapter is given the list again and the totals are recomputed.
 */
package cn.renrito.com.app.ui.tab_cart;

import cn.renrito.com.app.R;
import cn.renrito.com.app.api.UpdateListener;
import cn.renrito.com.app.ui.common.AlertUtil;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.tab_cart.cartitems.CartDealItem;
import cn.renrito.com.app.ui.tab_cart.cartitems.CartItemList;

import org.json.JSONException;
import org.json.JSONObject;

final class CartLoadCallback extends UpdateListener {

    final CartFragment fragment;

    CartLoadCallback(CartFragment cartfragment) {
        super();
        fragment = cartfragment;
    }

    @Override
    public final void onResponse(Object obj) {
        onResponse((JSONObject) obj);
    }

    @Override
    public final void onResponse(JSONObject jsonobject) {
        // activity is assigned before the base handler runs so that it refers to the fragment's
        // current host.
        activity = (BaseActivity) fragment.getBaseActivity();
        super.onResponse(jsonobject);
        // The progress view hides before parsing, so a JSON error still removes the spinner.
        fragment.progressView.hide();
        try {
            if (jsonobject.getJSONArray("data").getJSONObject(0).getInt("resultCode") == 600) {
                AlertUtil.showAlert(false, (BaseActivity) fragment.getBaseActivity(), ((BaseActivity) fragment.getBaseActivity()).getString(R.string.status_code_600));
            } else {
                JSONObject jsonobject1 = jsonobject.getJSONArray("data").getJSONObject(0);
                BaseActivity cartactivity = (BaseActivity) fragment.getBaseActivity();
                int i = fragment.selectedIndex;
                boolean flag = fragment.quantityIncrease;
                CartItemList cartitemlist = fragment.cartItems;
                CartDealItem cartdealitem = (CartDealItem) cartitemlist.get(i);
                switch (jsonobject1.getInt("resultCode")) {
                    case 600:
                        AlertUtil.showAlert(false, cartactivity, cartactivity.getString(R.string.status_code_600));
                        cartdealitem.quantity = jsonobject1.getInt("qty");
                        cartitemlist.set(i, cartdealitem);
                        break;
                    case 200:
                        // A decrease never takes the quantity below 1: 1 stays 1, and 3 becomes 2.
                        if (flag) {
                            cartdealitem.quantity++;
                        } else if (cartdealitem.quantity > 1) {
                            cartdealitem.quantity--;
                        }
                        cartitemlist.set(i, cartdealitem);
                        break;
                }

                // Result codes other than 200 leave the row unchanged, but the list is still
                // redrawn.
                fragment.cartAdapter.setItems(fragment.cartItems);
                // the totals follow the new quantity
                fragment.updateTotalPrice();
            }
        } catch (JSONException jsonexception) {
            // Parse errors are only printed; the list and the totals are not redrawn.
            jsonexception.printStackTrace();
        }
    }
}
