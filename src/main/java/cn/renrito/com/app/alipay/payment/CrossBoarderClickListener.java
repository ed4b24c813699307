/*
 * Forwards back-arrow taps to handleBack, so the arrow and the back key share one exit rule.
 */
package cn.renrito.com.app.alipay.payment;

import android.view.View;

final class CrossBoarderClickListener implements View.OnClickListener {
	final CrossBoarderActivity activity;

	CrossBoarderClickListener(CrossBoarderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.handleBack();
	}
}
