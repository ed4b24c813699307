/*
 * Drives paging and the go-to-top button of a purchase history list from scroll callbacks. It
 * reads the list's items, page, pageSize and loading fields and calls load when the end is
 * reached. The scroll-state callback does nothing.
 */
package cn.renrito.com.app.ui.purchaseHistory;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;

final class HistoryScrollListener implements AbsListView.OnScrollListener {
    final PurchaseHistoryListView listView;

    HistoryScrollListener(PurchaseHistoryListView purchaseHistoryAllList) {
        this.listView = purchaseHistoryAllList;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Loads the next page when the last visible row reaches the end of the item list,
        // for example positions 14 to 19 shown with 20 items. The loading flag blocks repeats, and page
        // 0 is first bumped to 1.
        if (this.listView.items.size() > 0 && firstVisibleItem + visibleItemCount >= this.listView.items.size() && !this.listView.loading) {
            if (this.listView.page == 0) {
                this.listView.page++;
            }
            this.listView.load();
        }
        // The icon fades in once the first visible position passes pageSize, for example position
        // 21 with a pageSize of 20. It fades out again at 20 or below.
        if (firstVisibleItem > this.listView.pageSize) {
            // Checking visibility first makes each fade run once per crossing instead of on every
            // scroll event.
            if (this.listView.goTopIcon.getVisibility() == View.GONE) {
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(600);
                // setFillAfter keeps the final alpha after the 600 ms fade. Visibility and the
                // enabled state change at once, while the fade is still running.
                alphaAnimation.setFillAfter(true);
                this.listView.goTopIcon.startAnimation(alphaAnimation);
                this.listView.goTopIcon.setVisibility(View.VISIBLE);
                this.listView.goTopIcon.setEnabled(true);
            }
        } else if (this.listView.goTopIcon.getVisibility() == View.VISIBLE) {
            AlphaAnimation alphaAnimation2 = new AlphaAnimation(1, 0.0f);
            alphaAnimation2.setDuration(600);
            alphaAnimation2.setFillAfter(true);
            this.listView.goTopIcon.startAnimation(alphaAnimation2);
            this.listView.goTopIcon.setVisibility(View.GONE);
            this.listView.goTopIcon.setEnabled(false);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
