/*
 * Handles a failed request from AddAddrActivity: the base error handling runs with the activity as
 * its context, then the progress view hides and an event check is scheduled.
 */
package cn.renrito.com.app.ui.payment;

import cn.renrito.com.app.api.ApiErrorListener;

import com.android.volley.VolleyError;

final class AddAddrErrorCallback extends ApiErrorListener {

	final AddAddrActivity activity;

	AddAddrErrorCallback(AddAddrActivity instance) {

		activity = instance;
	}

	@Override
	public final void onErrorResponse(VolleyError res) {

		context = activity;
		super.onErrorResponse(res);

		activity.progress.hide();
		activity.scheduleEventCheck();
	}
}
