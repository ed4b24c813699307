/*
 * Empties SearchFragment's search box when clicked, and SearchTextWatcher then hides the clear
 * button because the text is empty.
 */
package cn.renrito.com.app.ui.tab_search;

import android.view.View;

final class ClearSearchClickListener implements View.OnClickListener {
    final SearchFragment fragment;

    ClearSearchClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.searchEdit.setText("");
    }
}
