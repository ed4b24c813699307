/*
 * A tap on a category tab moves the pager there without animation; PageChangeListener then does
 * the loading and logging.
 */
package cn.renrito.com.app.ui.home;

import cn.renrito.com.app.ui.common.TabSelectListener;

final class TabSelectedListener implements TabSelectListener {
    final HomeFragment owner;

    TabSelectedListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onTabSelected(int position) {
        owner.pager.setCurrentItem(position, false);
    }
}
