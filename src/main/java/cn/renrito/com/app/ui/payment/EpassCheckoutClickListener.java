/*
 * Moves from EpassPaymentActivity to EpassActivity. It first writes the shown prices and the
 * coupon into the current order held by CommonSessionHolder, then starts the next screen and
 * closes this one. The order number extra is sent empty.
 */
package cn.renrito.com.app.ui.payment;

import android.content.Intent;
import android.view.View;

import cn.renrito.com.app.alipay.payment.EpassActivity;
import cn.renrito.com.app.ui.common.CommonSessionHolder;

final class EpassCheckoutClickListener implements View.OnClickListener {

	final EpassPaymentActivity     activity;

	EpassCheckoutClickListener(EpassPaymentActivity instance) {

		activity = instance;
	}

	@Override
	public final void onClick(View v) {

		Intent intent = new Intent(activity, EpassActivity.class);
		intent.putExtra(EpassActivity.orderNumExtra, "");

		// An empty list leaves the order's earlier prices in place. Otherwise entries 1 and 2
		// become discount and total, as plain numbers like the server's.
		if (activity.orderedPrices.size() != 0) {

			CommonSessionHolder.getInstance();
			// For example, an entry 1 of "$3.50" is stored as "3.50". A non-empty list must hold
			// at least entries 1 and 2.
			CommonSessionHolder.getCurrentOrder().discountUsd = ((String) activity.orderedPrices.get(1)).replace("$", "");
			CommonSessionHolder.getInstance();
			CommonSessionHolder.getCurrentOrder().totalUsd = ((String) activity.orderedPrices.get(2)).replace("$", "");
		}

		CommonSessionHolder.getInstance();
		// The coupon fields are copied on every click, so after a cancel they carry the "" and
		// "0.00" that EpassCouponCallback leaves.
		CommonSessionHolder.getCurrentOrder().couponName = activity.couponLabel;
		CommonSessionHolder.getInstance();
		CommonSessionHolder.getCurrentOrder().couponInfo = activity.couponDiscount;

		activity.startActivityAnimated(intent, true);
		activity.finishAnimated(false);
	}
}
