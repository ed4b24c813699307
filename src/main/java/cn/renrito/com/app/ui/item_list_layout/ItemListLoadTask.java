/*
 * Starts an item-list request off the UI thread. The background step marks the owner as loading
 * and calls prepareLoad. It then asks the requester for a list page in mode 0 or a search page in
 * mode 1, passing the owner's callbacks. Any other mode sends no request.
 */
package cn.renrito.com.app.ui.item_list_layout;

import android.os.AsyncTask;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class ItemListLoadTask extends AsyncTask{
    final ItemListLayout owner;
    PullToRefreshBase refreshView = null;

    public ItemListLoadTask(ItemListLayout owner, PullToRefreshBase pullToRefreshBase) {
        this.owner = owner;
        this.refreshView = pullToRefreshBase;
    }

    private Void load() {
        // isLoading is set before the request goes out, and the response and error handlers shown
        // here set it back to false.
        owner.isLoading = true;
        ItemListLayout.prepareLoad(this.owner);
        if (this.owner.mode == 0) {
            this.owner.requester.requestList(this.owner.listId, this.owner.pageIndex, owner.listCallback, owner.pageCallback);
        } else if (this.owner.mode == 1) {
            this.owner.requester.requestSearch(this.owner.keyword, this.owner.pageIndex, this.owner.sortOrder, owner.isFiltered, owner.listCallback, owner.filterCallback);
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.load();
    }
}
