/*
 * Opens the screen behind a tapped menu row of MyPageAdapter. BUYING_LIST starts
 * PurchaseHistoryActivity for a result with request code 100 and returns at once. RECENT, CS and
 * INTRODUCE_WMP reach the animated start below.
 */
package cn.renrito.com.app.ui.tab_myPage;

import android.content.Intent;
import android.view.View;

import cn.renrito.com.app.ui.purchaseHistory.PurchaseHistoryActivity;

final class MenuItemClickListener implements View.OnClickListener {

	final MyPageAdapter adapter;
	final MenuItemType type;

	MenuItemClickListener(final MyPageAdapter adapter,
			final MenuItemType type) {
		super();
		this.adapter = adapter;
		this.type = type;
	}

	@Override
	public void onClick(final View v) {
		Intent intent = null;

		switch (this.type) {
		case BUYING_LIST:
			intent = new Intent(this.adapter.activity,
					PurchaseHistoryActivity.class);
			this.adapter.activity.startActivityForResultAnimated(intent, 100);
			return;
		case RECENT:
			intent = new Intent(this.adapter.activity, RecentActivity.class);
			break;
		case CS:
			intent = new Intent(this.adapter.activity, CsActivity.class);
			break;
		case INTRODUCE_WMP:
			intent = new Intent(this.adapter.activity,
					IntroduceActivity.class);
			break;
		}

		// Types without a case, such as QQ or DIV, leave intent null, so the click does nothing.
		if (intent != null) {
			this.adapter.activity.startActivityAnimated(intent, true);
		}
	}
}
