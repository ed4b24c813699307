/*
 * Selects the tab at RootTabs.HOME - 1 through the registered root listener, only when one is set.
 * It then brings RootFragmentActivity forward with a left-to-right transition.
 */
package cn.renrito.com.app.ui.payment;

import android.content.Intent;
import android.view.View;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.root.RootFragmentActivity;
import cn.renrito.com.app.ui.root.RootListenerHolder;
import cn.renrito.com.app.ui.root.RootTabs;

/**
 * Returns to the root screen with the home tab selected.
 */
final class PaymentCompleteHomeClickListener implements View.OnClickListener {

	final PaymentCompleteActivity activity;

	PaymentCompleteHomeClickListener(PaymentCompleteActivity instance) {

		activity = instance;
	}

	@Override
	public final void onClick(View v) {

		if (RootListenerHolder.getListener() != null) {

			RootListenerHolder.getListener().selectTab(RootTabs.HOME - 1);
		}

		Intent intent = new Intent(activity, RootFragmentActivity.class);
		// CLEAR_TOP with SINGLE_TOP reuses a running RootFragmentActivity and closes the screens
		// above it, this one included, instead of stacking a new copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

		activity.startActivityAnimated(intent, false);
		activity.overridePendingTransition(R.anim.enter_from_left, R.anim.out_to_right);
	}
}
