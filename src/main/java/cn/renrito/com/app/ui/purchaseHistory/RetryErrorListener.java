/*
 * Handles a failed request from the detail screen: each failure bumps the activity's itemIndex,
 * the activity closes once that reaches 3 or on status 630, and other failures show a status
 * error.
 */
package cn.renrito.com.app.ui.purchaseHistory;

import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;

import com.android.volley.VolleyError;

final class RetryErrorListener extends ApiErrorListener {
	final PurchaseHistoryDetailActivity activity;

	RetryErrorListener(PurchaseHistoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		context = activity;
		super.onErrorResponse(error);
		
		activity.progress.hide();
		// Starting from 0, the third failure reaches 3 and finishes with no message shown.
		activity.itemIndex++;
		if (activity.itemIndex >= 3) {
			activity.finish();
		} else {
			if (error.networkResponse != null) {
				if (error.networkResponse.statusCode == 630) {
					activity.finish();
				} else {
					ApiClient.showStatusError(activity, error.networkResponse.statusCode);
				}
			} else {
				// 9999 is the code shown when error.networkResponse is null.
				ApiClient.showStatusError(activity, 9999);
			}
		}
	}
}
