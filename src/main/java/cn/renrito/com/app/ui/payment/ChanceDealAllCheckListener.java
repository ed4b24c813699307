/*
 * Toggles the all-agree checkbox and sets the term and policy checkboxes to its new state, so one
 * click turns all three on or all three off. The choice rests only on allAgreed: when it is true,
 * every flag and image is set off, even any that were already off.
 */
package cn.renrito.com.app.ui.payment;

import android.view.View;

import cn.renrito.com.app.R;

final class ChanceDealAllCheckListener implements View.OnClickListener {

	final ChanceDealPaymentActivity activity;

	ChanceDealAllCheckListener(ChanceDealPaymentActivity instance) {

		activity = instance;
	}

	@Override
	public final void onClick(View v) {

		if (activity.allAgreed) {

			activity.allAgreed = false;
			activity.checkAllImage.setImageResource(R.drawable.and_check_off);

			activity.termAgreed = false;
			activity.checkTermImage.setImageResource(R.drawable.and_check_off);

			activity.policyAgreed = false;
			activity.checkPolicyImage.setImageResource(R.drawable.and_check_off);
		} else {

			activity.allAgreed = true;
			activity.checkAllImage.setImageResource(R.drawable.and_check_on);

			activity.termAgreed = true;
			activity.checkTermImage.setImageResource(R.drawable.and_check_on);

			activity.policyAgreed = true;
			activity.checkPolicyImage.setImageResource(R.drawable.and_check_on);
		}
	}
}
