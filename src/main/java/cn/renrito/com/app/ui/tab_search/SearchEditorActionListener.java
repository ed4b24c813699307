/*
 * Runs a search for the box's text when the keyboard's search action is pressed in
 * SearchFragment's search box.
 */
package cn.renrito.com.app.ui.tab_search;

import android.view.KeyEvent;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchFragment fragment;

    SearchEditorActionListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean isHandle = false;
        switch (actionId) {
            // 3 is EditorInfo.IME_ACTION_SEARCH. Returning true only for it consumes that action,
            // and any other action returns false for default handling.
            case 3:
                this.fragment.search(this.fragment.searchEdit.getText().toString());
                isHandle = true;
                break;
        }
        return isHandle;
    }
}
