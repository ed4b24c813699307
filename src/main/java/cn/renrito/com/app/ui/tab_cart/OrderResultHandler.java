/*
 * Handles the order response. It rebuilds an OrderSummary from the data object, stores any
 * epassErrCode list in AppPrefs, and chooses the next screen. A USD total that differs from the
 * cart's checked total shows the 605 alert. If isVisibleEpass is false and the total is nonzero,
 * CrossBoarderActivity opens with the order id. Otherwise the checked items and summary go into
 * CommonSessionHolder, and a zero total opens ChanceDealPaymentActivity while any other total
 * opens EpassPaymentActivity.
 */
package cn.renrito.com.app.ui.tab_cart;

import android.content.Intent;

import cn.renrito.com.app.R;
import cn.renrito.com.app.alipay.payment.CrossBoarderActivity;
import cn.renrito.com.app.api.UpdateListener;
import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.ui.common.AlertUtil;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.CommonSessionHolder;
import cn.renrito.com.app.ui.common.model.OrderSummary;
import cn.renrito.com.app.ui.payment.ChanceDealPaymentActivity;
import cn.renrito.com.app.ui.payment.EpassPaymentActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class OrderResultHandler
  extends UpdateListener
{
  final CartFragment fragment;

  OrderResultHandler(CartFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onResponse(JSONObject object)
  {
    activity = ((BaseActivity)fragment.getBaseActivity());
    super.onResponse(object);
    fragment.progressView.hide();
    // Re-enabled on each response, since the payment click leaves the button disabled until the
    // order request answers.
    fragment.paymentButton.setEnabled(true);
    
    try
    {
      JSONObject data = object.getJSONObject("data");
      OrderSummary orderSummary = new OrderSummary();
      orderSummary.id = data.getString("id");
      orderSummary.discountCny = data.getString("discountCny");
      orderSummary.totalCny = data.getString("totalCny");
      orderSummary.subtotalCny = data.getString("subtotalCny");
      orderSummary.totalUsd = data.getString("totalUsd");
      orderSummary.subtotalUsd = data.getString("subtotalUsd");
      orderSummary.discountUsd = data.getString("discountUsd");
      // The summary carries the fragment's selected deal ids rather than a value from the
      // response.
      orderSummary.delItemIds = fragment.selectedDealIds;
      if (data.has("epassErrCode"))
      {
        JSONArray errorCodes = data.getJSONArray("epassErrCode");
        ArrayList codes = new ArrayList();
        for (int j = 0; j < errorCodes.length(); j++) {
          codes.add(errorCodes.getString(j));
        }
        AppPrefs.getInstance().setEpassErrorCode(codes);
      }
      // Compared with equals against the response string, so totals match only by exact text, not
      // by numeric value.
      if (!fragment.getCheckedTotalUsd().equals(data.getString("totalUsd")))
      {
        // The server total differs from the one shown in the cart
        AlertUtil.showAlert(false, (BaseActivity)fragment.getBaseActivity(), fragment.getString(R.string.status_code_605));
      }
      else if ((data.has("isVisibleEpass") && !data.getBoolean("isVisibleEpass"))
          && Float.parseFloat(data.getString("totalUsd")) != 0.0F)
      {
        Intent intent = new Intent((BaseActivity)fragment.getBaseActivity(), CrossBoarderActivity.class);
        intent.putExtra(CrossBoarderActivity.orderNumExtra, orderSummary.id);
        ((BaseActivity)fragment.getBaseActivity()).startActivityAnimated(intent, true);
      }
      else
      {
        // Exact float compare: "0" or "0.00" parse to 0.0 and choose ChanceDealPaymentActivity,
        // while for example "0.01" chooses EpassPaymentActivity.
        Intent intent = Float.parseFloat(data.getString("totalUsd")) == 0.0F
            ? new Intent((BaseActivity)fragment.getBaseActivity(), ChanceDealPaymentActivity.class)
            : new Intent((BaseActivity)fragment.getBaseActivity(), EpassPaymentActivity.class);
        CommonSessionHolder.clear();
        CommonSessionHolder.clearAll();
        CommonSessionHolder.clear();
        CommonSessionHolder.setCheckedItems(fragment.checkedItems);
        CommonSessionHolder.clear();
        CommonSessionHolder.setOrderSummary(orderSummary);
        ((BaseActivity)fragment.getBaseActivity()).startActivityAnimated(intent, true);
      }
    }
    catch (JSONException e)
    {
      // A missing or mistyped field ends the handler after progress is hidden and the button
      // re-enabled, so no screen opens and no alert shows.
      e.printStackTrace();
    }
  }
}
