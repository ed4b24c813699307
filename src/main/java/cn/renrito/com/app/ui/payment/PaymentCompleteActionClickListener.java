/*
 * Ends the payment-complete screen's flow through PaymentCompleteActivity.finishFlow when its
 * action view is clicked.
 */
package cn.renrito.com.app.ui.payment;

import android.view.View;

final class PaymentCompleteActionClickListener implements View.OnClickListener {

	final PaymentCompleteActivity activity;

	PaymentCompleteActionClickListener(PaymentCompleteActivity instance) {

		activity = instance;
	}

	@Override
	public final void onClick(View v) {

		activity.finishFlow();
	}
}
