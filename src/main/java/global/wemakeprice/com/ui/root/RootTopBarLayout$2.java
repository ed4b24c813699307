/*
 * Starts a search when the keyboard's search action fires in the top bar's search field. The
 * field's current text goes to the fragment registered for the SEARCH tab.
 */
package global.wemakeprice.com.ui.root;

import android.support.v4.b.ae;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import global.wemakeprice.com.ui.tab_search.SearchFragment;

final class RootTopBarLayout$2 implements TextView.OnEditorActionListener {
    final RootTopBarLayout layout;

    RootTopBarLayout$2(RootTopBarLayout that) {
        super();
        layout = that;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                ae fragmentManager = layout.activity.d();
                FragmentTabs.getInstance();
                ((SearchFragment) fragmentManager.a(FragmentTabs.getTag(RootTab.SEARCH.ordinal())))
                        .search(layout.mSearchEditText.getText().toString());
                // True marks the search action as handled; any other action id returns false so
                // default editor handling goes on.
                return true;
        }
        return false;
    }
}
