/*
 * Tapping the home logo jumps the pager back to the first category tab and rebinds its list.
 */
package cn.renrito.com.app.ui.home;

import android.view.View;

final class HomeGifClickListener implements View.OnClickListener {
    final HomeFragment owner;

    HomeGifClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.resetToFirstTab();
    }
}
