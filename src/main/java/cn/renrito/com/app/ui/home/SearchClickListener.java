/*
 * Tapping the home search box switches the root activity to the search tab and logs a
 * search_fr_home event with the label NA.
 */
package cn.renrito.com.app.ui.home;

import android.view.View;

import cn.renrito.com.app.baidu.stat.BaiduStat;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.root.RootFragmentActivity;
import cn.renrito.com.app.ui.root.RootTabs;

final class SearchClickListener implements View.OnClickListener {
    final HomeFragment owner;

    SearchClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        ((RootFragmentActivity) this.owner.getActivity()).setCurrentTab(RootTabs.SEARCH - 1);
        BaiduStat.logEvent((BaseActivity) this.owner.getActivity(), "search_fr_home", "NA");
    }
}
