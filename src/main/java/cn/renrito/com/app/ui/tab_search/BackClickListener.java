/*
 * Click handler that closes SearchResultActivity through finishAnimated(true) rather than a plain
 * finish().
 */
package cn.renrito.com.app.ui.tab_search;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final SearchResultActivity activity;

    BackClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finishAnimated(true);
    }
}
