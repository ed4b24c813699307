package cn.renrito.com.app.ui.purchaseHistory;

import org.json.JSONObject;

import cn.renrito.com.app.api.UpdateListener;

/**
 * Success handler for the delete sent by retryDeleteOrder: reopens the Epass checkout.
 */
final class SuccessListener extends UpdateListener {
	final PurchaseHistoryDetailActivity activity;

	SuccessListener(PurchaseHistoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JSONObject response) {
		// Set before super runs so the base handler works against this activity.
		context = activity;
		super.onResponse(response);

		// The spinner is dismissed before the detail is drawn.
		activity.progress.hide();

		PurchaseHistoryDetailActivity.openEpassPayment(activity);
	}
}
