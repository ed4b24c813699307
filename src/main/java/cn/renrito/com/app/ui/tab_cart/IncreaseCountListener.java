/*
 * Handles a tap on a cart row's plus button. It looks up the row by the index in the view's tag
 * and checks the order limit and the stock limits. If those checks pass, it stores the index and
 * an increase direction on the owning fragment and sends a one-item edit request through the
 * fragment's cart service and callbacks. The request path mirrors the decrease listener except for
 * the direction flag.
 */
package cn.renrito.com.app.ui.tab_cart;

import android.view.View;

import cn.renrito.com.app.R;
import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.api.JsonHelper;
import cn.renrito.com.app.ui.common.AlertUtil;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.tab_cart.cartitems.CartItem;

final class IncreaseCountListener implements View.OnClickListener {
  final CartDealAdapter owner;

  IncreaseCountListener(CartDealAdapter owner) {
    this.owner = owner;
  }

  public final void onClick(View view) {
    CartFragment context = this.owner.fragment;
    boolean canIncrease = false;
    // An increase is allowed only while quantity is below orderLimit and also below the stock.
    // Otherwise an alert is shown and no request is sent.
    if (((CartItem) context.cartItems.get(((Integer) view.getTag()))).quantity < ((CartItem) context.cartItems.get(((Integer) view.getTag()))).orderLimit) {
      // The stock limit depends on whether the row has an option. With an empty optionTitle, only
      // noOptionLimit is checked. With an option, the smaller of noOptionLimit and optionLimit is
      // used. For example, with quantity 3, noOptionLimit 5 and optionLimit 3, the minimum is 3,
      // which is not above 3, so the stock alert is shown.
      if ((((CartItem) context.cartItems.get(((Integer) view.getTag()))).optionTitle.length() == 0 && ((CartItem) context.cartItems.get(((Integer) view.getTag()))).noOptionLimit > ((CartItem) context.cartItems.get(((Integer) view.getTag()))).quantity) || (((CartItem) context.cartItems.get(((Integer) view.getTag()))).optionTitle.length() != 0 && Math.min(((CartItem) context.cartItems.get(((Integer) view.getTag()))).noOptionLimit, ((CartItem) context.cartItems.get(((Integer) view.getTag()))).optionLimit) > ((CartItem) context.cartItems.get(((Integer) view.getTag()))).quantity)) {
        canIncrease = true;
        }else {canIncrease = false;
          AlertUtil.showAlert(false, (BaseActivity) context.getActivity(), context.getString(R.string.exceed_stock_count));
      }
    } else {
      canIncrease = false;
      // Reaching orderLimit shows a different message (exceed_max_count) from running out of stock
      // (exceed_stock_count).
      AlertUtil.showAlert(false, (BaseActivity) context.getActivity(), context.getString(R.string.exceed_max_count));
    }

    if (canIncrease) {
      String postParams = JsonHelper.singleItemJson(true, ((Integer) view.getTag()).intValue(), context.cartItems);
      context.selectedIndex = ((Integer) view.getTag()).intValue();
      context.quantityIncrease = true;
      // As in the decrease path, an empty body sends nothing, though selectedIndex and
      // quantityIncrease have already been updated.
      if (postParams.length() != 0) {
        context.progressView.show();
        context.cartService.editCart(AppPrefs.getInstance().getLoginType(), AppPrefs.getInstance().getPid(), postParams, context.updateCallback, context.deleteErrorCallback);
      }
    }

  }
}
