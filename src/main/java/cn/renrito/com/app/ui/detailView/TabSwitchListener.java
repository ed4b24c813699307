/*
 * Switches the detail list between its two tabs: tab 0 sets the adapter to expanded, and any other
 * index sets it to not expanded. Then the list and tab bar are made transparent, and message 0 is
 * posted to the activity handler.
 */
package cn.renrito.com.app.ui.detailView;

import cn.renrito.com.app.ui.common.TabSelectListener;

final class TabSwitchListener implements TabSelectListener {
    private final DetailViewActivity activity;

    @Override
    public final void onTabSelected(int n) {
        if (n == 0) {
            activity.optionSelectorView.setExpanded(true);
        } else {
            activity.optionSelectorView.setExpanded(false);
        }
        activity.listView.setAlpha(0.0f);
        activity.tabLayout.setAlpha(0.0f);
        activity.handler.sendEmptyMessage(0);
    }

    TabSwitchListener(DetailViewActivity detailViewActivity) {
        activity = detailViewActivity;
    }
}
