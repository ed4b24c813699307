/*
 * Reacts to a failed item-list request in the same steps as the empty-list handler: base handling
 * with the owner's activity, loading flag cleared, progress hidden, a status error reported, and
 * during a refresh the page index restored and message 1 posted after 1.5 seconds.
 */
package cn.renrito.com.app.ui.item_list_layout;

import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;

import com.android.volley.VolleyError;

final class ItemListErrorHandler extends ApiErrorListener{
    final ItemListLayout owner;

    ItemListErrorHandler(ItemListLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError response) {
        activity = this.owner.activity;
        super.onErrorResponse(response);
        this.owner.isLoading = false;
        this.owner.progress.hide();
        // A status code is shown only for page 0. A missing response.networkResponse is reported as 9999 on any
        // page.
        if (response.networkResponse != null) {
            // On later pages a server status code is not shown at all.
            if (this.owner.pageIndex == 0) {
                ApiClient.showStatusError(this.owner.activity, response.networkResponse.statusCode);
            }
        } else {
            ApiClient.showStatusError(this.owner.activity, 9999);
        }

        if (this.owner.isRefreshing) {
            // A failed refresh at index 0 restores pageBeforeRefresh.
            if (this.owner.pageIndex == 0) {
                this.owner.pageIndex = this.owner.pageBeforeRefresh;
            }
            this.owner.handler.sendEmptyMessageDelayed(1, 1500L);
        }
    }
}
