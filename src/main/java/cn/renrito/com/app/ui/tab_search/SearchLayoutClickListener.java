/*
 * SearchFragment attaches this listener to its search_layout view, which makes that view clickable
 * without giving it any action.
 */
package cn.renrito.com.app.ui.tab_search;

import android.view.View;

final class SearchLayoutClickListener implements View.OnClickListener {
    final SearchFragment fragment;

    SearchLayoutClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    // Consumes the click without any action.
    @Override
    public final void onClick(View v) {
    }
}
