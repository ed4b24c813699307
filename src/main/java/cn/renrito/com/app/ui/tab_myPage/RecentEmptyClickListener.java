/*
 * Leaves the empty history screen: if a root listener is registered it switches the root tab, and
 * RecentActivity closes with an animation either way.
 */
package cn.renrito.com.app.ui.tab_myPage;

import android.view.View;

import cn.renrito.com.app.ui.root.RootListenerHolder;
import cn.renrito.com.app.ui.root.RootTabs;

final class RecentEmptyClickListener implements View.OnClickListener {
	
	final RecentActivity activity;
	
	RecentEmptyClickListener(RecentActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View v) {
        if (RootListenerHolder.getListener() != null) {
            // Selects the home tab (index 0) to go shopping.
            RootListenerHolder.getListener().selectTab(RootTabs.HOME - 1);
        }
        this.activity.finishAnimated(true);
	}
}
