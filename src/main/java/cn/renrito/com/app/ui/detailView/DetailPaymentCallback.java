/*
 * Handles the order response. It builds an OrderSummary, checks the ordered total against the
 * price on the page, stores any epass error codes, and then opens one of three payment screens.
 * CrossBoarderActivity receives only the order id. The other two screens are started after
 * CommonSessionHolder is cleared and refilled with the cart items and summary.
 */
package cn.renrito.com.app.ui.detailView;

import android.content.Intent;

import cn.renrito.com.app.R;
import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.alipay.payment.CrossBoarderActivity;
import cn.renrito.com.app.api.UpdateListener;
import cn.renrito.com.app.ui.common.AlertUtil;
import cn.renrito.com.app.ui.common.CommonSessionHolder;
import cn.renrito.com.app.ui.common.ToastUtil;
import cn.renrito.com.app.ui.common.model.OrderSummary;
import cn.renrito.com.app.ui.payment.ChanceDealPaymentActivity;
import cn.renrito.com.app.ui.payment.EpassPaymentActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class DetailPaymentCallback extends UpdateListener {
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
        // The buttons are re-enabled before parsing, so they are usable again on every outcome,
        // including a parse failure.
        DetailViewActivity.enableCartButtons(this.activity);
        try {
            // All seven summary fields are required strings. A missing one leads to the internal
            // error toast.
            JSONObject data = object.getJSONObject("data");
            OrderSummary orderSummary = new OrderSummary();
            orderSummary.id = data.getString("id");
            orderSummary.discountCny = data.getString("discountCny");
            orderSummary.totalCny = data.getString("totalCny");
            orderSummary.subtotalCny = data.getString("subtotalCny");
            orderSummary.totalUsd = data.getString("totalUsd");
            orderSummary.subtotalUsd = data.getString("subtotalUsd");
            orderSummary.discountUsd = data.getString("discountUsd");
            // The price shown on the page must still match the ordered total.
            if (!DetailViewActivity.getTotalPrice(this.activity).equals(data.getString("totalUsd"))) {
                AlertUtil.showAlert(false, this.activity, this.activity.getString(R.string.status_code_605));
                return;
            }
            // Epass error codes are saved before the route is chosen, so they are stored whichever
            // screen opens.
            if (data.has("epassErrCode")) {
                JSONArray jSONArray = data.getJSONArray("epassErrCode");
                ArrayList<String> errorCodeList = new ArrayList<String>();
                for (int n = 0; n < jSONArray.length(); ++n) {
                    errorCodeList.add(jSONArray.getString(n));
                }
                AppPrefs.getInstance().setEpassErrorCode(errorCodeList);
            }
            // epassHidden is true only when isVisibleEpass is present and false. An absent key
            // counts as visible.
            boolean epassHidden = data.has("isVisibleEpass") ? !data.getBoolean("isVisibleEpass") : false;
            // A zero total skips this branch even when epass is hidden.
            if (epassHidden && Float.parseFloat(data.getString("totalUsd")) != 0.0f) {
                Intent intent = new Intent(this.activity, CrossBoarderActivity.class);
                intent.putExtra(CrossBoarderActivity.orderNumExtra, orderSummary.id);
                this.activity.startActivityAnimated(intent, true);
                return;
            }
            // A total that parses to zero, such as "0.00", opens ChanceDealPaymentActivity. Any
            // other total opens EpassPaymentActivity.
            Intent intent = Float.parseFloat(data.getString("totalUsd")) == 0.0f ? new Intent(this.activity, ChanceDealPaymentActivity.class) : new Intent(this.activity, EpassPaymentActivity.class);
            CommonSessionHolder.getInstance();
            // The holder is cleared before the new cart items and summary are stored, and only on
            // these two paths.
            CommonSessionHolder.clear();
            CommonSessionHolder.getInstance();
            CommonSessionHolder.setCartItems(this.activity.cartItems);
            CommonSessionHolder.getInstance();
            CommonSessionHolder.setOrderSummary(orderSummary);
            this.activity.startActivityAnimated(intent, true);
        }
        catch (JSONException jSONException) {
            jSONException.printStackTrace();
            ToastUtil.show(this.activity, this.activity.getString(R.string.status_code_internal_error));
        }
    }

    DetailPaymentCallback(DetailViewActivity detailViewActivity) {
        this.activity = detailViewActivity;
    }
}
