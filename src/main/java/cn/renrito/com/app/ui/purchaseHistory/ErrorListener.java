package cn.renrito.com.app.ui.purchaseHistory;

import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;

import com.android.volley.VolleyError;

/**
 * Error handler that treats code 630 as a result to display rather than a failure.
 */
final class ErrorListener extends ApiErrorListener {
	final PurchaseHistoryDetailActivity activity;

	ErrorListener(PurchaseHistoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		// Set before super runs so the base handler works against this activity.
		context = activity;
		super.onErrorResponse(error);

		activity.progress.hide();

		if (error.networkResponse != null) {
			if (error.networkResponse.statusCode == 630) {
				// Code 630 (order already gone) still reopens the Epass checkout, with no error message.
				PurchaseHistoryDetailActivity.openEpassPayment(activity);
			} else {
				ApiClient.showStatusError(activity, error.networkResponse.statusCode);
			}
		} else {
			// 9999 is the code shown when error.networkResponse is null.
			ApiClient.showStatusError(activity, 9999);
		}
	}
}
