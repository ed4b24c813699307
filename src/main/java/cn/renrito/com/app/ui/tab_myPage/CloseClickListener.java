/*
 * Closes the IntroduceActivity it was built with when its view is clicked.
 */
package cn.renrito.com.app.ui.tab_myPage;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
  final IntroduceActivity activity;

  CloseClickListener(IntroduceActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View view) {
    this.activity.finish();
  }
}
