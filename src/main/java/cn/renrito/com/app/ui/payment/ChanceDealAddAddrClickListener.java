/*
 * Opens AddAddrActivity from ChanceDealPaymentActivity when its view is clicked, passing true to
 * startActivityAnimated.
 */
package cn.renrito.com.app.ui.payment;

import android.content.Intent;
import android.view.View;

final class ChanceDealAddAddrClickListener implements View.OnClickListener {

	final ChanceDealPaymentActivity activity;

	ChanceDealAddAddrClickListener(ChanceDealPaymentActivity instance) {

		activity = instance;
	}

	@Override
	public final void onClick(View v) {

		Intent intent = new Intent(activity, AddAddrActivity.class);
		activity.startActivityAnimated(intent, true);
	}
}
