/*
 * Click handler that hands the click to the detail activity's handleBack.
 */
package cn.renrito.com.app.ui.purchaseHistory;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
	final PurchaseHistoryDetailActivity activity;

	ReloadClickListener(PurchaseHistoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.handleBack();
	}
}
