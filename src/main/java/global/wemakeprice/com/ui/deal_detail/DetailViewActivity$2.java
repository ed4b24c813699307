/*
 * Relays every scroll change of the activity's scroll view to updateScrollEffects, which
 * recomputes the gallery parallax, toolbar fade and control visibility.
 */
package global.wemakeprice.com.ui.deal_detail;

import android.view.ViewTreeObserver;

final class DetailViewActivity$2 implements ViewTreeObserver.OnScrollChangedListener {
  final DetailViewActivity activity;

  DetailViewActivity$2(DetailViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onScrollChanged() {
    activity.updateScrollEffects();
  }
}
