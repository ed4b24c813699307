/*
 * Opens WebViewActivity with extra_code 1 when clicked. ChanceDealPolicyClickListener starts the
 * same activity with 7, so the extra is the only difference between the two.
 */
package cn.renrito.com.app.ui.payment;

import android.content.Intent;
import android.view.View;

import cn.renrito.com.app.ui.common.WebViewActivity;

final class ChanceDealTermsClickListener implements View.OnClickListener {

	final ChanceDealPaymentActivity activity;

	ChanceDealTermsClickListener(ChanceDealPaymentActivity instance) {

		activity = instance;
	}

	@Override
	public final void onClick(View v) {

		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra("extra_code", 1);

		activity.startActivityAnimated(intent, true);
	}
}
