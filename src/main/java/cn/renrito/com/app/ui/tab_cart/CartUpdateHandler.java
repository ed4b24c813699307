/*
 * Handles the loaded cart. It refills fragment.cartItems from the response and asks the fragment
 * for over-limit rows. For each such row, the excess is the quantity minus the smaller of the
 * item's limit (option or no-option) and its order limit. If JsonHelper builds a non-empty
 * request, the corrected quantities are sent and the excess map goes to CartCorrectionHandler.
 * Otherwise the fragment is told the cart is loaded.
 */
package cn.renrito.com.app.ui.tab_cart;

import cn.renrito.com.app.api.JsonHelper;
import cn.renrito.com.app.api.UpdateListener;
import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.tab_cart.cartitems.CartItem;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

final class CartUpdateHandler
  extends UpdateListener
{
  final CartFragment fragment;

  CartUpdateHandler(CartFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onResponse(JSONObject object)
  {
    activity = ((BaseActivity)fragment.getBaseActivity());
    super.onResponse(object);
    HashMap excessMap = new HashMap();
    fragment.progressView.hide();
    // Cleared first, so the parsed rows replace the previous contents of the fragment's list.
    fragment.cartItems.clear();
    try
    {
      JsonHelper.parseCartItems(object, fragment.cartItems);
      fragment.collectOverLimitItems();
      if (fragment.overLimitIndexes.size() != 0)
      {
        // Quantity above the allowed limit, per over-limit position
        for (Integer index : (ArrayList<Integer>)fragment.overLimitIndexes)
        {
          int i = index;
          // Example: with an option title, quantity 5, optionLimit 3 and orderLimit 4 give an
          // excess of 5 - min(3, 4) = 2.
          if (((CartItem)fragment.cartItems.get(i)).optionTitle.length() != 0) {
            excessMap.put(i, ((CartItem)fragment.cartItems.get(i)).quantity - Math.min(((CartItem)fragment.cartItems.get(i)).optionLimit, ((CartItem)fragment.cartItems.get(i)).orderLimit));
          } else {
            excessMap.put(i, ((CartItem)fragment.cartItems.get(i)).quantity - Math.min(((CartItem)fragment.cartItems.get(i)).noOptionLimit, ((CartItem)fragment.cartItems.get(i)).orderLimit));
          }
        }
        String quantitiesJson = JsonHelper.cartQuantitiesJson(excessMap, fragment.overLimitIndexes, fragment.cartItems);
        if (quantitiesJson.length() != 0)
        {
          // Progress is shown again because it was hidden above; the correction and error handlers
          // each hide it.
          fragment.progressView.show();
          fragment.cartService.editCart(AppPrefs.getInstance().getLoginType(), AppPrefs.getInstance().getPid(), quantitiesJson, new CartCorrectionHandler(this, excessMap), new CartUpdateErrorHandler(this));
        }
        else
        {
          fragment.onCartLoaded();
        }
      }
      else
      {
        fragment.onCartLoaded();
      }
    }
    catch (Exception e)
    {
      // This catches every exception, including bad indexes, logs it and still refreshes the cart view.
      e.printStackTrace();
      fragment.progressView.hide();
      fragment.onCartLoaded();
    }
  }
}
