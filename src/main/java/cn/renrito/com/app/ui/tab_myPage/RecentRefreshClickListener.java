/*
 * On click, only closes the RecentActivity with an animation; nothing is reloaded.
 */
package cn.renrito.com.app.ui.tab_myPage;

import android.view.View;

final class RecentRefreshClickListener implements View.OnClickListener {
	
	final RecentActivity activity;
	
	RecentRefreshClickListener(RecentActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View v) {
		this.activity.finishAnimated(true);
	}
}
