/*
 * Sends back-arrow taps through AlertUtil.closeActivity, as EpassActivity.onBackPressed does, so
 * both exits take the same path.
 */
package cn.renrito.com.app.alipay.payment;

import android.view.View;

import cn.renrito.com.app.ui.common.AlertUtil;

final class EpassBackClickListener implements View.OnClickListener {
	final EpassActivity activity;

	EpassBackClickListener(EpassActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		AlertUtil.closeActivity(this.activity);
	}
}
