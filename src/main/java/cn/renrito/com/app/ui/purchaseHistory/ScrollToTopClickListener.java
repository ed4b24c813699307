package cn.renrito.com.app.ui.purchaseHistory;

import android.view.View;

/**
 * Scrolls the list back to the top when the go-top icon is tapped.
 */
final class ScrollToTopClickListener implements View.OnClickListener {
	final PurchaseHistoryListView view;

	ScrollToTopClickListener(PurchaseHistoryListView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// resetting the adapter brings the list back to the top
		view.listView.setAdapter(view.adapter);
	}
}
