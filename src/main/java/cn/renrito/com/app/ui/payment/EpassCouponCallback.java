/*
 * Handles success for both applying and cancelling a coupon, and tells them apart by couponApplied
 * as it stood before the response. If a coupon was applied, it is marked cancelled, and the
 * summary and coupon fields are reset to "" and "0.00". Otherwise it is marked applied and the
 * response goes to applyCouponResult.
 */
package cn.renrito.com.app.ui.payment;

import cn.renrito.com.app.R;
import cn.renrito.com.app.api.UpdateListener;
import cn.renrito.com.app.ui.common.ToastUtil;

import org.json.JSONObject;

final class EpassCouponCallback extends UpdateListener {

	final EpassPaymentActivity     activity;

	EpassCouponCallback(EpassPaymentActivity instance) {

		activity = instance;
	}

	@Override
	public final void onResponse(JSONObject response) {

		context = activity;
		super.onResponse(response);

		activity.progressView.hide();

		if (activity.couponApplied) {

			activity.setCouponApplied(false);

			ToastUtil.show(activity, activity.getString(R.string.epass_payment_coupon_cancel_ok));

			EpassPaymentActivity.resetOrderSummary(activity);

			activity.couponLabel = "";
			activity.couponDiscount = "0.00";
		} else {

			activity.setCouponApplied(true);
			ToastUtil.show(activity, activity.getString(R.string.epass_payment_coupon_ok));

			EpassPaymentActivity.applyCouponResult(activity, response);
		}
	}
}
