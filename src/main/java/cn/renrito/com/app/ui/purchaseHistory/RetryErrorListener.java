package cn.renrito.com.app.ui.purchaseHistory;

import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;

import com.a.a.ab;

/**
 * Error handler that counts failures on the activity and closes it once the count reaches 3.
 */
final class RetryErrorListener extends ApiErrorListener {
	final PurchaseHistoryDetailActivity activity;

	RetryErrorListener(PurchaseHistoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(ab error) {
		// Set before super runs so the base handler works against this activity.
		context = activity;
		super.onErrorResponse(error);
		
		activity.progress.dismiss();
		// Counts every error; starting from 0, the third error finishes the activity without
		// showing a message.
		activity.itemIndex++;
		if (activity.itemIndex >= 3) {
			activity.finish();
		} else {
			if (error.a != null) {
				// Code 630 closes the activity instead of showing a status error.
				if (error.a.a == 630) {
					activity.finish();
				} else {
					ApiClient.showStatusError(activity, error.a.a);
				}
			} else {
				// 9999 is the code shown when error.a is null.
				ApiClient.showStatusError(activity, 9999);
			}
		}
	}
}
