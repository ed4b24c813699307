/*
 * Shows AlertUtil's alert for EpassPaymentActivity when its help view is clicked.
 */
package cn.renrito.com.app.ui.payment;

import android.view.View;

import cn.renrito.com.app.ui.common.AlertUtil;

final class EpassHelpClickListener implements View.OnClickListener {

	final EpassPaymentActivity     activity;

	EpassHelpClickListener(EpassPaymentActivity instance) {

		activity = instance;
	}

	@Override
	public final void onClick(View v) {

		AlertUtil.show(activity);
	}
}
