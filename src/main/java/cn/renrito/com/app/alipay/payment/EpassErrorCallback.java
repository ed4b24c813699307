/*
 * Error listener passed to deleteOrder on retry; it adds nothing and leaves all handling to
 * ApiErrorListener.
 */
package cn.renrito.com.app.alipay.payment;

import com.android.volley.VolleyError;

import cn.renrito.com.app.api.ApiErrorListener;

final class EpassErrorCallback extends ApiErrorListener {
	final EpassActivity activity3;

	EpassErrorCallback(EpassActivity activity) {
		this.activity3 = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}
}
