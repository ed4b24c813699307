package cn.renrito.com.app.ui.detailView;

import com.android.volley.VolleyError;

import cn.renrito.com.app.R;
import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.ui.common.AlertUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles order request errors. When networkResponse is non-null, codes 605, 620 and 607 each get an alert and
 * any other code gets none here. When it is null, status 9999 is shown.
 */
final class DetailErrorCallback extends ApiErrorListener {
    private final DetailViewActivity activity;

    @Override
    public final void onErrorResponse(VolleyError apiResponse) {
        this.context = this.activity;
        super.onErrorResponse(apiResponse);
        this.activity.progress.dismiss();
        DetailViewActivity.enableCartButtons(this.activity);
        if (apiResponse.networkResponse != null) {
            if (apiResponse.networkResponse.statusCode == 605) {
                AlertUtil.showAlert(true, this.activity, this.activity.getString(R.string.status_code_605));
                return;
            }
            if (apiResponse.networkResponse.statusCode == 620) {
                AlertUtil.showAlert(true, this.activity, this.activity.getString(R.string.status_code_620));
                return;
            }
            if (apiResponse.networkResponse.statusCode == 607) {
                // The message takes the server's weight limit, as in the cart's order errors.
                String maxWeight = "30";
                try {
                    maxWeight = new JSONObject(new String(apiResponse.networkResponse.data)).optString("maxWeight", maxWeight);
                }
                catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                }
                AlertUtil.showAlert(true, this.activity, String.format(this.activity.getString(R.string.status_code_607), maxWeight));
                return;
            }
        } else {
            ApiClient.showStatusError(this.activity, 9999);
        }
    }

    DetailErrorCallback(DetailViewActivity detailViewActivity) {
        this.activity = detailViewActivity;
    }
}
