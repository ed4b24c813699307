package cn.renrito.com.app.ui.purchaseHistory;

import android.view.View;

/**
 * Opens the activity's process view on click.
 */
final class ProcessClickListener implements View.OnClickListener {
	final PurchaseHistoryDetailActivity activity;

	ProcessClickListener(PurchaseHistoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.showProcess();
	}
}
