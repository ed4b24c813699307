package cn.renrito.com.app.ui.purchaseHistory;

import android.view.View;

/**
 * The re-pay button: deletes the pending order first (retryDeleteOrder).
 */
final class ProcessClickListener implements View.OnClickListener {
	final PurchaseHistoryDetailActivity activity;

	ProcessClickListener(PurchaseHistoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		PurchaseHistoryDetailActivity.retryDeleteOrder(activity);
	}
}
