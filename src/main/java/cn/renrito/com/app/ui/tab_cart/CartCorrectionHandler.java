package cn.renrito.com.app.ui.tab_cart;

import cn.renrito.com.app.R;
import cn.renrito.com.app.api.UpdateListener;
import cn.renrito.com.app.ui.common.AlertUtil;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.tab_cart.cartitems.CartItem;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONObject;

/**
 * Runs after the server accepts the corrected quantities. It sets each over-limit row to its
 * allowed maximum, then highlights those rows. excessMap maps row positions to the excess computed
 * by CartUpdateHandler.
 */
final class CartCorrectionHandler
  extends UpdateListener
{
  final CartUpdateHandler owner;
  final HashMap excessMap;

  CartCorrectionHandler(CartUpdateHandler owner, HashMap excessMap)
  {
    this.owner = owner;
    this.excessMap = excessMap;
  }
  
  @Override
  public final void onResponse(JSONObject response)
  {
    activity = ((BaseActivity)owner.fragment.getBaseActivity());
    super.onResponse(response);
    owner.fragment.progressView.hide();
    AlertUtil.showAlert(false, (BaseActivity)owner.fragment.getBaseActivity(), owner.fragment.getString(R.string.cart_correction));
    for (Integer index : (Set<Integer>)excessMap.keySet())
    {
      int i = index;
      CartItem item = (CartItem)owner.fragment.cartItems.get(i);
      // The cap uses the same min(limit, orderLimit) choice as CartUpdateHandler.
      int j;
      if (item.optionTitle.length() == 0) {
        j = Math.min(item.noOptionLimit, item.orderLimit);
      } else {
        j = Math.min(item.optionLimit, item.orderLimit);
      }
      // Items that can no longer be ordered become unselectable
      if (j == 0)
      {
        // The check flags are forced on, so the count-based "all checked" tests include this row.
        item.selectable = false;
        item.editChecked = true;
        item.normalChecked = true;
      }
      else
      {
        item.selectable = true;
      }
      // A cap of 0 leaves the row with quantity 0.
      item.quantity = j;
      owner.fragment.cartItems.set(i, item);
    }
    CartDealAdapter adapter = owner.fragment.cartAdapter;
    // This shares the same list object, so later changes to overLimitIndexes also change which
    // counts are highlighted.
    adapter.selectedPositions = owner.fragment.overLimitIndexes;
    adapter.notifyDataSetChanged();
    owner.fragment.onCartLoaded();
  }
}
