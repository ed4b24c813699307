/*
 * Handles a failed request on the e-pass payment screen after the base error handling runs with
 * the activity as its context. Codes 601, 602, 603, 606 and 620 pick a string resource. Any other
 * code, or a missing network response, goes to ApiClient.showStatusError. The progress view hides
 * last.
 */
package cn.renrito.com.app.ui.payment;

import cn.renrito.com.app.R;
import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;

import com.android.volley.VolleyError;
import cn.renrito.com.app.ui.common.ToastUtil;

final class EpassErrorCallback extends ApiErrorListener {

	final EpassPaymentActivity     activity;

	EpassErrorCallback(EpassPaymentActivity instance) {

		activity = instance;
	}

	@Override
	public final void onErrorResponse(VolleyError res) {

		context = activity;
		super.onErrorResponse(res);

		String    toast = "";

		if (res.networkResponse != null) {

			switch (res.networkResponse.statusCode) {

				case 601 :
					toast = activity.getString(R.string.status_code_601);
					break;

				case 602 :
					toast = activity.getString(R.string.status_code_602);
					break;

				case 603 :
					toast = activity.getString(R.string.status_code_603);
					break;

				case 606 :
					toast = activity.getString(R.string.status_code_606);
					break;

				case 620 :
					toast = activity.getString(R.string.status_code_620);
					break;

				default :
					ApiClient.showStatusError(activity, res.networkResponse.statusCode);
					break;
			}
		} else {

			// With res.networkResponse null, 9999 is reported.
			ApiClient.showStatusError(activity, 9999);
		}

		// toast stays empty on the showStatusError paths, so only the five listed codes show a
		// toast here.
		if (toast.length() != 0) {

			ToastUtil.show(activity, toast);
		}

		activity.progressView.hide();
	}
}
