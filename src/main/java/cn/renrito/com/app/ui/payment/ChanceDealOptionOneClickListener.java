/*
 * Flips the term agreement flag and its checkbox image, then calls
 * ChanceDealPaymentActivity.updateAllAgreeState. The call comes after the flag changes, so it sees
 * the new value.
 */
package cn.renrito.com.app.ui.payment;

import android.view.View;

import cn.renrito.com.app.R;

final class ChanceDealOptionOneClickListener implements View.OnClickListener {

	final ChanceDealPaymentActivity activity;

	ChanceDealOptionOneClickListener(ChanceDealPaymentActivity instance) {

		activity = instance;
	}

	@Override
	public final void onClick(View v) {

		if (activity.termAgreed) {

			activity.termAgreed = false;
			activity.checkTermImage.setImageResource(R.drawable.and_check_off);
		} else {

			activity.termAgreed = true;
			activity.checkTermImage.setImageResource(R.drawable.and_check_on);
		}

		ChanceDealPaymentActivity.updateAllAgreeState(activity);
	}
}
