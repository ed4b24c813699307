/*
 * Closes PaymentCompleteActivity when run, and overridePendingTransition(0, 0) keeps any close
 * animation from playing.
 */
package cn.renrito.com.app.ui.payment;

final class PaymentCompleteDelayedFinish implements Runnable {

	final PaymentCompleteActivity activity;

	PaymentCompleteDelayedFinish(PaymentCompleteActivity instance) {

		activity = instance;
	}

	@Override
	public final void run() {

		activity.finishAnimated(false);
		activity.overridePendingTransition(0, 0);
	}
}
