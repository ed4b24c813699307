package cn.renrito.com.app.ui.purchaseHistory;

import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;

import com.a.a.ab;

/**
 * Error handler that treats code 630 as a result to display rather than a failure.
 */
final class ErrorListener extends ApiErrorListener {
	final PurchaseHistoryDetailActivity activity;

	ErrorListener(PurchaseHistoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(ab error) {
		// Set before super runs so the base handler works against this activity.
		context = activity;
		super.onErrorResponse(error);

		activity.progress.dismiss();

		if (error.a != null) {
			if (error.a.a == 630) {
				// Code 630 still shows the detail screen, with no error message.
				activity.showDetail();
			} else {
				ApiClient.showStatusError(activity, error.a.a);
			}
		} else {
			// 9999 is the code shown when error.a is null.
			ApiClient.showStatusError(activity, 9999);
		}
	}
}
