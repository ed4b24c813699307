/*
 * Keeps the category tab strip in step with swipes. On each selected page it loads that page's
 * list and logs a gnb event with the category id.
 */
package cn.renrito.com.app.ui.home;

import android.support.v4.view.ViewPager;

import cn.renrito.com.app.baidu.stat.BaiduStat;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.model.TextPair;
import cn.renrito.com.app.ui.item_list_layout.ItemListLayout;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeFragment owner;

    PageChangeListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onPageSelected(int position) {
        // Uses pager.getCurrentItem() rather than the position argument, and uses that index for
        // itemViews and TabCache alike, which refreshTabs keeps aligned.
        owner.tabLayout.setPosition(owner.pager.getCurrentItem());
        ((ItemListLayout) owner.itemViews.get(owner.pager.getCurrentItem())).loadData();
        BaiduStat.logEvent((BaseActivity) owner.getActivity(), "gnb", ((TextPair) TabCache.getInstance().get(owner.pager.getCurrentItem())).second);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
