/*
 * Handles a successful order request: it hides the progress view, then opens
 * PaymentCompleteActivity with the response's order number and is_epass set to false. It then
 * closes the payment screen with an enter-from-bottom transition.
 */
package cn.renrito.com.app.ui.payment;

import android.content.Intent;

import cn.renrito.com.app.R;
import cn.renrito.com.app.api.UpdateListener;

import org.json.JSONObject;

final class ChanceDealOrderCallback extends UpdateListener {

	final ChanceDealPaymentActivity activity;

	ChanceDealOrderCallback(ChanceDealPaymentActivity instance) {

		activity = instance;
	}

	@Override
	public final void onResponse(JSONObject response) {

		context = activity;
		super.onResponse(response);

		activity.progressView.hide();

		// If "data" or "orderNum" is missing, the exception is printed and the screen stays open,
		// with progress already hidden.
		try {

			JSONObject data = response.getJSONObject("data");
			Intent intent = new Intent(activity, PaymentCompleteActivity.class);

			intent.putExtra("is_epass", false);

			intent.putExtra("order_number", data.getString("orderNum"));

			activity.startActivityAnimated(intent, false);

			activity.finishAnimated(false);
			activity.overridePendingTransition(R.anim.enter_from_bottom, R.anim.no_anime);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}
}
