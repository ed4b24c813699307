/*
 * Handles a failed address save: the base error handling runs with the activity as its context,
 * the progress view hides and selectedRoad is cleared, then a status message is shown.
 */
package cn.renrito.com.app.ui.payment;

import cn.renrito.com.app.R;
import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;

import com.android.volley.VolleyError;
import cn.renrito.com.app.ui.common.ToastUtil;

final class AddAddrSaveErrorCallback extends ApiErrorListener {

	final AddAddrActivity activity;

	AddAddrSaveErrorCallback(AddAddrActivity instance) {

		activity = instance;
	}

	@Override
	public final void onErrorResponse(VolleyError res) {

		context = activity;
		super.onErrorResponse(res);

		activity.progress.hide();
		// Clearing selectedRoad undoes the email text that AddAddrSaveCallback writes there on
		// success.
		activity.selectedRoad = "";

		// 621 and 620 have their own toasts. Other codes go to showStatusError, and a null
		// res.networkResponse reports 9999.
		if (res.networkResponse != null) {

			if (res.networkResponse.statusCode == 621) {

				ToastUtil.show(activity, activity.getString(R.string.status_code_621));
			} else if (res.networkResponse.statusCode == 620) {

				ToastUtil.show(activity, activity.getString(R.string.status_code_620));
			} else {

				ApiClient.showStatusError(activity, res.networkResponse.statusCode);
			}
		} else {

			ApiClient.showStatusError(activity, 9999);
		}
	}
}
