/*
 * Reacts to a failed item-list request for an ItemListLayout. It lets the base ApiErrorListener
 * run with the owner's activity, clears the owner's loading flag and hides its progress view, then
 * shows an alert. When a pull-to-refresh is running, it also restores the page index and posts
 * message 1 to the owner's handler after 1.5 seconds.
 */
package cn.renrito.com.app.ui.item_list_layout;

import cn.renrito.com.app.R;
import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.ui.common.AlertUtil;

import com.android.volley.VolleyError;

final class ItemListEmptyErrorHandler extends ApiErrorListener{
    final ItemListLayout owner;

    ItemListEmptyErrorHandler(ItemListLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError response) {
        // The inherited activity field is assigned here, just before super runs, and is not set
        // anywhere else in this class.
        activity = this.owner.activity;
        super.onErrorResponse(response);
        this.owner.isLoading = false;
        this.owner.progress.hide();
        // The generic message is shown when response.networkResponse is missing or the list is still empty.
        // Otherwise the status code from response.networkResponse.statusCode is reported.
        if (response.networkResponse == null || this.owner.items.size() == 0) {
            AlertUtil.show(this.owner.activity, this.owner.activity.getString(R.string.status_code_common));
        } else {
            cn.renrito.com.app.api.ApiClient.showStatusError(this.owner.activity, response.networkResponse.statusCode);
        }
        if (this.owner.isRefreshing) {
            // A refresh that fails while the index is 0 puts back the index saved in
            // pageBeforeRefresh, so the earlier paging position is kept.
            if (this.owner.pageIndex == 0) {
                this.owner.pageIndex = this.owner.pageBeforeRefresh;
            }
            this.owner.handler.sendEmptyMessageDelayed(1, 1500L);
        }
    }
}
