/*
 * Searches for the search box's current text when the search button is clicked, and
 * SearchFragment.search turns empty text into a toast instead.
 */
package cn.renrito.com.app.ui.tab_search;

import android.view.View;

final class SearchButtonClickListener implements View.OnClickListener {
    final SearchFragment fragment;

    SearchButtonClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.search(this.fragment.searchEdit.getText().toString());
    }
}
