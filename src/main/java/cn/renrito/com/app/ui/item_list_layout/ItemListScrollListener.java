/*
 * Drives paging and the go-top icon from scroll events on the layout's list. When the view nears
 * the end of the loaded rows, it requests the next page with the layout's requester and callbacks
 * for its mode. It fades the go-top icon in or out as the first visible row crosses the layout's
 * pageSize. All the state it reads and writes lives on the layout.
 */
package cn.renrito.com.app.ui.item_list_layout;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;

final class ItemListScrollListener implements AbsListView.OnScrollListener {
    final ItemListLayout layout;

    ItemListScrollListener(ItemListLayout itemListLayout) {
        this.layout = itemListLayout;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The next page is requested once the first visible row is within seven of the end of
        // the loaded items (or the last row is on screen), e.g. with 20 items from row 13 on. isLoading blocks
        // repeat requests, and a result with a single page never pages.
        if (this.layout.items.size() > 0 && this.layout.items.size() <= firstVisibleItem + Math.max(7, visibleItemCount) && this.layout.totalPages >= this.layout.pageIndex && this.layout.totalPages != 1 && !this.layout.isLoading) {
            this.layout.isLoading = true;
            this.layout.progress.show(false);
            // The first page requested by scrolling is page 1, not 0; later requests send
            // pageIndex as the layout holds it.
            if (this.layout.pageIndex == 0) {
                this.layout.pageIndex++;
            }
            // Uses the same request and callbacks that loadData uses for the layout's mode.
            if (this.layout.mode == 0) {
                this.layout.requester.getItemList(this.layout.listId, this.layout.pageIndex, this.layout.listCallback, this.layout.pageCallback);
            } else if (this.layout.mode == 1) {
                this.layout.requester.searchProducts(this.layout.keyword, this.layout.pageIndex, this.layout.sortOrder, this.layout.isFiltered, this.layout.listCallback, this.layout.filterCallback);
            }
        }
        AlphaAnimation alphaAnimation;
        // The visibility checks make each fade run once per crossing: with pageSize 5, the icon
        // fades in at row 6 and out again at row 5 or lower.
        if (firstVisibleItem > this.layout.pageSize) {
            if (this.layout.goTopIcon.getVisibility() == View.GONE) {
                alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(600);
                alphaAnimation.setFillAfter(true);
                this.layout.goTopIcon.startAnimation(alphaAnimation);
                this.layout.goTopIcon.setVisibility(View.VISIBLE);
                this.layout.goTopIcon.setEnabled(true);
            }
        } else if (this.layout.goTopIcon.getVisibility() == View.VISIBLE) {
            alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(600);
            alphaAnimation.setFillAfter(true);
            this.layout.goTopIcon.startAnimation(alphaAnimation);
            this.layout.goTopIcon.setVisibility(View.GONE);
            this.layout.goTopIcon.setEnabled(false);
        }
    }
}
