/*
 * Handles a failed order request: the base error handling runs with the activity as its context,
 * the progress view hides, and then a message for the status code is shown. Codes 620, 621, 622,
 * 631, 632 and 633 each show their own string resource as a toast; any other code goes to
 * ApiClient.showStatusError.
 */
package cn.renrito.com.app.ui.payment;

import cn.renrito.com.app.R;
import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;

import com.android.volley.VolleyError;
import cn.renrito.com.app.ui.common.ToastUtil;

final class ChanceDealPaymentErrorCallback extends ApiErrorListener {

	final ChanceDealPaymentActivity activity;

	ChanceDealPaymentErrorCallback(ChanceDealPaymentActivity instance) {

		activity = instance;
	}

	@Override
	public final void onErrorResponse(VolleyError res) {

		context = activity;
		super.onErrorResponse(res);

		// Progress hides before any message, so it is gone whichever branch runs.
		activity.progressView.hide();

		if (res.networkResponse != null) {

			switch (res.networkResponse.statusCode) {

				case 620 :
					ToastUtil.show(activity, activity.getString(R.string.status_code_620));
					break;

				case 622 :
					ToastUtil.show(activity, activity.getString(R.string.status_code_622));
					break;

				case 633 :
					ToastUtil.show(activity, activity.getString(R.string.status_code_633));
					break;

				case 631 :
					ToastUtil.show(activity, activity.getString(R.string.status_code_631));
					break;

				case 632 :
					ToastUtil.show(activity, activity.getString(R.string.status_code_632));
					break;

				case 621 :
					ToastUtil.show(activity, activity.getString(R.string.status_code_621));
					break;

				default :
					ApiClient.showStatusError(activity, res.networkResponse.statusCode);
					break;
			}
		} else {

			// With res.networkResponse null, 9999 is reported.
			ApiClient.showStatusError(activity, 9999);
		}
	}
}
