/*
 * Page-change callback handed to the detail pager by the deal-success handler: a(int) moves the
 * tab strip indicator to the given page, and the other two methods do nothing.
 */
package global.wemakeprice.com.ui.deal_detail;

import android.support.v4.view.cf;

final class DetailViewActivity$6 implements cf {
  final DetailViewActivity activity;

  DetailViewActivity$6(DetailViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(int position) {
    activity.mSlidingTab.setPosition(position);
  }

  @Override
  public final void a(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public final void b(int value) {
  }
}
