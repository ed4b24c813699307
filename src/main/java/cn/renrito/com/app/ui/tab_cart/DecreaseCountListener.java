/*
 * Handles a tap on a cart row's minus button. The row index comes from the view's tag. The
 * listener records that index and a decrease direction on the owning fragment, builds a one-item
 * request body, shows progress, and sends the edit to the cart service using the fragment's own
 * update and error callbacks.
 */
package cn.renrito.com.app.ui.tab_cart;

import android.view.View;

import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.api.JsonHelper;
import cn.renrito.com.app.ui.tab_cart.cartitems.CartItem;

final class DecreaseCountListener implements View.OnClickListener {
  final CartDealAdapter owner;

  DecreaseCountListener(CartDealAdapter owner) {
    this.owner = owner;
  }

  public final void onClick(View view) {
    CartFragment context = this.owner.fragment;
    // A quantity of 1 is the floor, so tapping minus at 1 does nothing and shows no alert.
    if (((CartItem) context.cartItems.get(((Integer) view.getTag()))).quantity > 1) {
      String postParams = JsonHelper.singleItemJson(false, ((Integer) view.getTag()).intValue(), context.cartItems);
      context.selectedIndex = ((Integer) view.getTag()).intValue();
      context.quantityIncrease = false;
      // An empty body from singleItemJson skips the request, but the index and direction set above
      // stay on the fragment.
      if (postParams.length() != 0) {
        context.progressView.show();
        context.cartService.editCart(AppPrefs.getInstance().getLoginType(), AppPrefs.getInstance().getPid(), postParams, context.updateCallback, context.deleteErrorCallback);
      }
    }

  }
}
