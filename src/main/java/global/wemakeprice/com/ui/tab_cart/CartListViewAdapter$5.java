/*
 * Handles a tap on a row's minus button. When the quantity is above 1, it sends a decrease request
 * through the same JSON-builder and editCartList path the plus button uses.
 */
package global.wemakeprice.com.ui.tab_cart;

import android.view.View;

import global.wemakeprice.com.basemodule.ApiConfig;
import global.wemakeprice.com.network.ApiWrapper;
import global.wemakeprice.com.network.JsonHandler;
import global.wemakeprice.com.network.model.DealData;

final class CartListViewAdapter$5 implements View.OnClickListener {
  CartListViewAdapter$5(CartListViewAdapter adapter) {
    super();
    this.adapter = adapter;
  }

  final CartListViewAdapter adapter;

  @Override
  public final void onClick(View v) {
    CartFragment fragment = adapter.fragment;
    int index = (Integer) v.getTag();
    // A qty of 1 does nothing and shows no alert, so this button never takes a count below 1.
    if (((DealData) fragment.cartData.getItems().get(index)).getQty() > 1) {
      String json = JsonHandler.modifiyCartCountJson(false, index, fragment.cartData.getItems());
      // The fragment's editingIndex and isIncrease are set to this row and to false before the
      // request is sent.
      fragment.editingIndex = index;
      fragment.isIncrease = false;
      // An empty JSON body sends nothing and shows no progress.
      if (json.length() != 0) {
        fragment.mProgress.show();
        ApiWrapper.getInstance().editCartList(ApiConfig.getInstance().getBaseUrl() + ApiConfig.getInstance().getApiPath(), json, fragment.editCartCallback);
      }
    }
  }
}
