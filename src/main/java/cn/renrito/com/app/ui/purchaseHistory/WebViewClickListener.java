/*
 * Click handler that opens WebViewActivity, animated, with extra_code 6 and no other extras.
 */
package cn.renrito.com.app.ui.purchaseHistory;

import android.content.Intent;
import android.view.View;

import cn.renrito.com.app.ui.common.WebViewActivity;

final class WebViewClickListener implements View.OnClickListener {
	final PurchaseHistoryDetailActivity activity;

	WebViewClickListener(PurchaseHistoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, WebViewActivity.class);
		// The code 6 is the only difference from WebViewDetailClickListener, which sends 4 plus a
		// pay type.
		intent.putExtra("extra_code", 6);
		activity.startActivityAnimated(intent, true);
	}
}
