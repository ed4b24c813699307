/*
 * Handles the add-to-cart quote response. A resultCode of 600 in the first data entry shows an
 * alert and re-enables the cart buttons. Any other code stores the new cart count, measures the
 * cart rects and posts message 2 to the activity handler.
 */
package cn.renrito.com.app.ui.detailView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.api.UpdateListener;
import cn.renrito.com.app.ui.common.AlertUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class DetailQuoteCallback extends UpdateListener {
    private final DetailViewActivity activity;

    @Override
    public final void onResponse(Object object) {
        this.onResponse((JSONObject) object);
    }

    @Override
    public final void onResponse(JSONObject object) {
        this.context = this.activity;
        super.onResponse(object);
        this.activity.progress.dismiss();
        try {
            // An empty data array makes getJSONObject(0) throw, which lands in the catch and
            // re-enables the buttons.
            if (object.getJSONArray("data").getJSONObject(0).getInt("resultCode") == 600) {
                AlertUtil.showAlert(false, this.activity, this.activity.getString(R.string.status_code_600));
                DetailViewActivity.enableCartButtons(this.activity);
                return;
            }
            // quoteQty is read from the top level of the response, not from the data entry.
            AppPrefs.getInstance().setLcartCount(object.getInt("quoteQty"));
            DetailViewActivity.measureCartRects(this.activity);
            // The buttons are not re-enabled on this path.
            this.activity.handler.sendEmptyMessage(2);
        }
        catch (JSONException jSONException) {
            // A parse failure is logged, and the buttons are re-enabled so the user can retry.
            jSONException.printStackTrace();
            DetailViewActivity.enableCartButtons(this.activity);
        }
    }

    DetailQuoteCallback(DetailViewActivity detailViewActivity) {
        this.activity = detailViewActivity;
    }
}
