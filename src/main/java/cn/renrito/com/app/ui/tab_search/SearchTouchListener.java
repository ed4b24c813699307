/*
 * Makes the search box's cursor visible whenever the box is touched.
 */
package cn.renrito.com.app.ui.tab_search;

import android.view.MotionEvent;
import android.view.View;

final class SearchTouchListener implements View.OnTouchListener {
    final SearchFragment fragment;

    SearchTouchListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        this.fragment.searchEdit.setCursorVisible(true);
        // Returning false leaves the touch unconsumed, so the EditText still handles focus, cursor
        // placement and the keyboard.
        return false;
    }
}
