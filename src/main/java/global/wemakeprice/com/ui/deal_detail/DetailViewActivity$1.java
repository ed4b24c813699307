/*
 * Forwards a tab selection from the sliding tab strip to the activity's detail pager, so tapping
 * tab N smoothly scrolls the pager to page N.
 */
package global.wemakeprice.com.ui.deal_detail;

import global.wemakeprice.com.basemodule.view.OnTabSelectedListener;

final class DetailViewActivity$1 implements OnTabSelectedListener {
  final DetailViewActivity activity;

  DetailViewActivity$1(DetailViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onTabSelected(int position) {
    activity.mViewPager.setCurrentItem(position, true);
  }
}
