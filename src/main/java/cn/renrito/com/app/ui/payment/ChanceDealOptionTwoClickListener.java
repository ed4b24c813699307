/*
 * Flips the policy agreement flag and its checkbox image, then calls
 * ChanceDealPaymentActivity.updateAllAgreeState. The call comes after the flag changes, so it sees
 * the new value.
 */
package cn.renrito.com.app.ui.payment;

import android.view.View;

import cn.renrito.com.app.R;

final class ChanceDealOptionTwoClickListener implements View.OnClickListener {

	final ChanceDealPaymentActivity activity;

	ChanceDealOptionTwoClickListener(ChanceDealPaymentActivity instance) {

		activity = instance;
	}

	@Override
	public final void onClick(View v) {

		if (activity.policyAgreed) {

			activity.policyAgreed = false;
			activity.checkPolicyImage.setImageResource(R.drawable.and_check_off);
		} else {

			activity.policyAgreed = true;
			activity.checkPolicyImage.setImageResource(R.drawable.and_check_on);
		}

		ChanceDealPaymentActivity.updateAllAgreeState(activity);
	}
}
