/*
 * Shows AlertUtil's alert for ChanceDealPaymentActivity when its help view is clicked.
 */
package cn.renrito.com.app.ui.payment;

import android.view.View;

import cn.renrito.com.app.ui.common.AlertUtil;

final class ChanceDealHelpClickListener implements View.OnClickListener {

	final ChanceDealPaymentActivity activity;

	ChanceDealHelpClickListener(ChanceDealPaymentActivity instance) {

		activity = instance;
	}

	@Override
	public final void onClick(View v) {

		AlertUtil.show(activity);
	}
}
