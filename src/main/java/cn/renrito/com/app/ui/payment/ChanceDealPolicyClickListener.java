/*
 * Opens WebViewActivity with extra_code 7 when clicked. ChanceDealTermsClickListener starts the
 * same activity with 1, so that value alone tells the two launches apart.
 */
package cn.renrito.com.app.ui.payment;

import android.content.Intent;
import android.view.View;

import cn.renrito.com.app.ui.common.WebViewActivity;

final class ChanceDealPolicyClickListener implements View.OnClickListener {

	final ChanceDealPaymentActivity activity;

	ChanceDealPolicyClickListener(ChanceDealPaymentActivity instance) {

		activity = instance;
	}

	@Override
	public final void onClick(View v) {

		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra("extra_code", 7);

		activity.startActivityAnimated(intent, true);
	}
}
