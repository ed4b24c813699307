/*
 * Touch listener for the top bar's search field that makes the text cursor visible as soon as the
 * field is touched.
 */
package global.wemakeprice.com.ui.root;

import android.view.MotionEvent;
import android.view.View;

final class RootTopBarLayout$1 implements View.OnTouchListener {
    final RootTopBarLayout layout;

    RootTopBarLayout$1(RootTopBarLayout that) {
        super();
        layout = that;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        layout.mSearchEditText.setCursorVisible(true);
        // Returning false leaves the touch unconsumed, so the EditText still handles it normally.
        return false;
    }
}
