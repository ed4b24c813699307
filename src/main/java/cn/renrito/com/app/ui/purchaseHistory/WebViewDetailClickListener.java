package cn.renrito.com.app.ui.purchaseHistory;

import android.content.Intent;
import android.view.View;

import cn.renrito.com.app.ui.common.WebViewActivity;

/**
 * Opens the shared web view with extra_code 4.
 */
final class WebViewDetailClickListener implements View.OnClickListener {
	final PurchaseHistoryDetailActivity activity;

	WebViewDetailClickListener(PurchaseHistoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra("extra_code", 4);
		// Without payment info the URL extra is omitted and only extra_code reaches
		// WebViewActivity.
		if (activity.paymentInfo != null) {
			intent.putExtra(PurchaseHistoryDetailActivity.EXTRA_URL, activity.paymentInfo.url);
		}
		activity.startActivityAnimated(intent, true);
	}
}
