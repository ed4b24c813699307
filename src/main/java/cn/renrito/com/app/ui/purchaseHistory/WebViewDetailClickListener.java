/*
 * Click handler that opens WebViewActivity with extra_code 4 and, when the detail activity has
 * loaded purchase info, its payment type.
 */
package cn.renrito.com.app.ui.purchaseHistory;

import android.content.Intent;
import android.view.View;

import cn.renrito.com.app.ui.common.WebViewActivity;

final class WebViewDetailClickListener implements View.OnClickListener {
	final PurchaseHistoryDetailActivity activity;

	WebViewDetailClickListener(PurchaseHistoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra("extra_code", 4);
		// Without detail info the pay type extra is omitted and only extra_code reaches
		// WebViewActivity.
		if (activity.purchaseDetailInfo != null) {
			// The value is read at click time, so a payment type loaded after the listener was
			// made is still sent.
			intent.putExtra(PurchaseHistoryDetailActivity.EXTRA_PAY_TYPE, activity.purchaseDetailInfo.paymentType);
		}
		activity.startActivityAnimated(intent, true);
	}
}
