/*
 * Closes SearchResultActivity with a plain finish() when clicked, and it is attached to that
 * screen's search bar.
 */
package cn.renrito.com.app.ui.tab_search;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final SearchResultActivity activity;

    CloseClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
