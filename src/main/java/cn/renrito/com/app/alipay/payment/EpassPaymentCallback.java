/*
 * Success listener passed to deleteOrder on retry. Both overloads hand the response to
 * UpdateListener; the Object form casts it to JSONObject first, so a response of any other type
 * throws.
 */
package cn.renrito.com.app.alipay.payment;

import org.json.JSONObject;

import cn.renrito.com.app.api.UpdateListener;

final class EpassPaymentCallback extends UpdateListener {
	final EpassActivity activity2;

	EpassPaymentCallback(EpassActivity activity) {
		this.activity2 = activity;
	}

	@Override
	public final void onResponse(Object response) {
		super.onResponse((JSONObject) response);
	}

	@Override
	public final void onResponse(JSONObject response) {
		super.onResponse(response);
	}
}
