/*
 * Click handler that copies a history record's label to the clipboard through the detail activity.
 */
package cn.renrito.com.app.ui.purchaseHistory;

import android.view.View;

import cn.renrito.com.app.util2.ClipboardUtil;
import cn.renrito.com.app.ui.purchaseHistory.model.HistoryRecord;

final class CopyClickListener implements View.OnClickListener {
	final PurchaseHistoryDetailActivity activity;
	final HistoryRecord item;

	CopyClickListener(PurchaseHistoryDetailActivity activity, HistoryRecord item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// The record is bound at construction, so each row gets its own listener.
		ClipboardUtil.copyText(activity, item.label);
	}
}
