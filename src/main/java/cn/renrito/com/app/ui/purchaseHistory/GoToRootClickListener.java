/*
 * Click handler on the list's recommended-items button that switches the root screen's tab when a
 * root listener is registered, then brings up the root activity with left-to-right animations.
 */
package cn.renrito.com.app.ui.purchaseHistory;

import android.content.Intent;
import android.view.View;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.root.RootFragmentActivity;
import cn.renrito.com.app.ui.root.RootListenerHolder;
import cn.renrito.com.app.ui.root.RootTabs;

/**
 * Returns to the root screen with its home tab selected.
 */
final class GoToRootClickListener implements View.OnClickListener {
	final PurchaseHistoryListView view;

	GoToRootClickListener(PurchaseHistoryListView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (RootListenerHolder.getListener() != null) {
			RootListenerHolder.getListener().selectTab(RootTabs.HOME - 1);
		}
		Intent intent = new Intent(view.activity, RootFragmentActivity.class);
		// CLEAR_TOP with SINGLE_TOP reuses an existing root instance and drops the activities
		// above it instead of stacking a new one.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		view.activity.startActivityAnimated(intent, false);
		view.activity.overridePendingTransition(R.anim.enter_from_left, R.anim.out_to_right);
	}
}
