/*
 * Handles a failed cart request. It hides progress and re-enables the payment button, then picks a
 * message by HTTP status. 605 and 620 show their string resources. 607 parses the error body for
 * maxWeight and formats it into its message. Other statuses show nothing more here, and a missing
 * response shows status error 9999.
 */
package cn.renrito.com.app.ui.tab_cart;

import cn.renrito.com.app.R;
import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.ui.common.AlertUtil;
import cn.renrito.com.app.ui.common.BaseActivity;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

final class CartErrorHandler
  extends ApiErrorListener
{
  final CartFragment fragment;

  CartErrorHandler(CartFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onErrorResponse(VolleyError error)
  {
    activity = ((BaseActivity)fragment.getBaseActivity());
    super.onErrorResponse(error);
    fragment.progressView.hide();
    fragment.paymentButton.setEnabled(true);
    if (error.networkResponse != null)
    {
      if (error.networkResponse.statusCode == 605)
      {
        AlertUtil.showAlert(false, (BaseActivity)fragment.getBaseActivity(), fragment.getString(R.string.status_code_605));
      }
      else if (error.networkResponse.statusCode == 620)
      {
        AlertUtil.showAlert(false, (BaseActivity)fragment.getBaseActivity(), fragment.getString(R.string.status_code_620));
      }
      else if (error.networkResponse.statusCode == 607)
      {
        BaseActivity baseActivity = (BaseActivity)fragment.getBaseActivity();
        // With no body, or a body that is not valid JSON, a 607 shows no alert and the JSON error
        // is only logged.
        if (error.networkResponse.data != null)
        {
          try
          {
            JSONObject body = new JSONObject(new String(error.networkResponse.data));
            // Falls back to the default weight limit when the server sends none
            String maxWeight = body.has("maxWeight") ? body.getString("maxWeight") : "30";
            // For example, maxWeight "20" in the body is passed to String.format as the single
            // message argument.
            AlertUtil.showAlert(true, baseActivity, String.format(baseActivity.getString(R.string.status_code_607), maxWeight));
          }
          catch (JSONException e)
          {
            e.printStackTrace();
          }
        }
      }
    }
    else
    {
      // When error.networkResponse is null, the generic status error 9999 is shown
      // instead.
      ApiClient.showStatusError((BaseActivity)fragment.getBaseActivity(), 9999);
    }
  }
}
