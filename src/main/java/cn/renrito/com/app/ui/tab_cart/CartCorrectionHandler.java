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
 * allowed maximum, then highlights those rows. priceMap maps row positions to the excess computed
 * by CartUpdateHandler.
 */
final class CartCorrectionHandler
  extends UpdateListener
{
  final CartUpdateHandler owner;
  final HashMap priceMap;

  CartCorrectionHandler(CartUpdateHandler paramCartUpdateHandler, HashMap paramHashMap)
  {
    owner = paramCartUpdateHandler;
    priceMap = paramHashMap;
  }
  
  @Override
  public final void onResponse(JSONObject paramJSONObject)
  {
    activity = ((BaseActivity)owner.fragment.getBaseActivity());
    super.onResponse(paramJSONObject);
    owner.fragment.progressView.hide();
    AlertUtil.showAlert(false, (BaseActivity)owner.fragment.getBaseActivity(), owner.fragment.getString(R.string.cart_correction));
    for (Integer index : (Set<Integer>)priceMap.keySet())
    {
      int i = index;
      CartItem localCartItem = (CartItem)owner.fragment.cartItems.get(i);
      // The cap uses the same min(limit, orderLimit) choice as CartUpdateHandler.
      int j;
      if (localCartItem.optionTitle.length() == 0) {
        j = Math.min(localCartItem.noOptionLimit, localCartItem.orderLimit);
      } else {
        j = Math.min(localCartItem.optionLimit, localCartItem.orderLimit);
      }
      // Items that can no longer be ordered become unselectable
      if (j == 0)
      {
        // The check flags are forced on, so the count-based "all checked" tests include this row.
        localCartItem.selectable = false;
        localCartItem.editChecked = true;
        localCartItem.normalChecked = true;
      }
      else
      {
        localCartItem.selectable = true;
      }
      // A cap of 0 leaves the row with quantity 0.
      localCartItem.quantity = j;
      owner.fragment.cartItems.set(i, localCartItem);
    }
    CartDealAdapter adapter = owner.fragment.cartAdapter;
    // This shares the same list object, so later changes to overLimitIndexes also change which
    // counts are highlighted.
    adapter.selectedPositions = owner.fragment.overLimitIndexes;
    adapter.notifyDataSetChanged();
    owner.fragment.onCartLoaded();
  }
}
