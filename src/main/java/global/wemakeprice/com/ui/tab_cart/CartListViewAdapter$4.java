/*
 * Handles a tap on a row's plus button. It first checks the quantity against the max sale quantity
 * and the stock; if the check fails, it shows an alert and stops. Otherwise it builds an
 * edit-count JSON body, records the row and the direction on the fragment, shows progress, and
 * posts the edit with the fragment's editCartCallback. It reads fragment.cartData.getItems(), not
 * adapter.items.
 */
package global.wemakeprice.com.ui.tab_cart;

import android.view.View;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.ApiConfig;
import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.network.ApiWrapper;
import global.wemakeprice.com.network.JsonHandler;
import global.wemakeprice.com.network.model.DealData;
import global.wemakeprice.com.ui.custom_views.DialogHelper;

final class CartListViewAdapter$4 implements View.OnClickListener {
  CartListViewAdapter$4(CartListViewAdapter adapter) {
    super();
    this.adapter = adapter;
  }

  final CartListViewAdapter adapter;

  @Override
  public final void onClick(View v) {
    boolean canIncrease;
    CartFragment fragment = adapter.fragment;
    int index = (Integer) v.getTag();
    // The count may grow only below the max sale quantity and the available stock
    // (for deals with an option, the smaller of deal stock and option stock)
    if (((DealData) fragment.cartData.getItems().get(index)).getQty() < ((DealData) fragment.cartData.getItems().get(index)).getMaxSaleQty()) {
      // Example: qty 2, maxSaleQty 5 and stockQty 3 with no option gives 3 > 2, so the count may
      // grow. With an option and optionQty 2, min(3, 2) = 2 is not above 2, so the stock alert is
      // shown.
      if ((((DealData) fragment.cartData.getItems().get(index)).getOptionTitle() == null) && (((DealData) fragment.cartData.getItems().get(index)).getStockQty() > ((DealData) fragment.cartData.getItems().get(index)).getQty())) {
        canIncrease = true;
      } else if ((((DealData) fragment.cartData.getItems().get(index)).getOptionTitle() != null) && (Math.min(((DealData) fragment.cartData.getItems().get(index)).getStockQty(), ((DealData) fragment.cartData.getItems().get(index)).getOptionQty()) > ((DealData) fragment.cartData.getItems().get(index)).getQty())) {
        canIncrease = true;
      } else {
        canIncrease = false;
        // The stock-limit alert is shown when the max sale quantity still allows more but the
        // stock does not.
        DialogHelper.showAlert(false, ((BaseActivity) fragment.b()), fragment.a(R.string.exceed_stock_count));
      }
    } else {
      canIncrease = false;
      // The max-count alert is shown when qty has already reached maxSaleQty; stock is not checked
      // in that case.
      DialogHelper.showAlert(false, ((BaseActivity) fragment.b()), fragment.a(R.string.exceed_max_count));
    }

    if (canIncrease) {
      // The first argument true builds an increase request for the item at index.
      String json = JsonHandler.modifiyCartCountJson(true, index, fragment.cartData.getItems());
      // The row and the direction are stored on the fragment before the request goes out, even if
      // the request is then skipped.
      fragment.editingIndex = index;
      fragment.isIncrease = true;
      // An empty JSON body sends nothing and shows no progress.
      if (json.length() != 0) {
        fragment.mProgress.show();
        // The endpoint is the base URL joined directly to the API path.
        ApiWrapper.getInstance().editCartList(ApiConfig.getInstance().getBaseUrl() + ApiConfig.getInstance().getApiPath(), json, fragment.editCartCallback);
      }
    }
  }
}
