/*
 * Handles clicks on the three sort tabs of SearchResultActivity by setting sortMode from the
 * clicked view's id and restyling the tabs. It reloads the results only when the sort actually
 * changes.
 */
package cn.renrito.com.app.ui.tab_search;

import android.view.View;

import cn.renrito.com.app.R;

final class SortClickListener implements View.OnClickListener {
    final SearchResultActivity activity;

    SortClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int currentMode = this.activity.sortMode;
        switch (v.getId()) {
            case R.id.add_date_layout:
                this.activity.sortMode = 1;
                break;
            case R.id.price_layout:
                this.activity.sortMode = 2;
                // A second click on the price tab flips priceDescending. Switching to price from
                // another tab keeps the last direction.
                if (this.activity.sortMode == currentMode) {
                    SearchResultActivity searchResultActivity = this.activity;
                    searchResultActivity.priceDescending = !searchResultActivity.priceDescending;
                    break;
                }
                break;
            case R.id.sales_count_layout:
                this.activity.sortMode = 0;
                break;
        }
        this.activity.updateSortViews();
        // Reloads when the mode changed or price was clicked again. Clicking the active sales tab
        // (0 to 0) only restyles, and an unknown id changes nothing.
        if (this.activity.sortMode != currentMode) {
            this.activity.refreshResults();
        } else if (currentMode == 2 && this.activity.sortMode == 2) {
            this.activity.refreshResults();
        }
    }
}
