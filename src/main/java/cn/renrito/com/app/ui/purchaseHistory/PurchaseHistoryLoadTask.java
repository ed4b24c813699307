/*
 * Starts a purchase history page load from a background thread. It prepares the owner for a
 * refresh, marks it as loading, and signals the handler with message 0. It then requests the page
 * for the selected tab with the owner's success and error listeners.
 */
package cn.renrito.com.app.ui.purchaseHistory;

import android.os.AsyncTask;

import cn.renrito.com.app.util.AppPrefs;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class PurchaseHistoryLoadTask extends AsyncTask
{
    final PurchaseHistoryListView owner;
    PullToRefreshBase refreshView = null;

    public PurchaseHistoryLoadTask(PurchaseHistoryListView owner, PullToRefreshBase refreshView)
    {
        this.owner = owner;
        this.refreshView = refreshView;
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        PurchaseHistoryListView.prepareRefresh(this.owner);
        this.owner.loading = true;
        // doInBackground runs off the main thread, so the signal goes through the handler instead
        // of touching views here.
        this.owner.handler.sendEmptyMessage(0);
        this.owner.loader.loadPurchaseHistory(AppPrefs.getInstance().getLoginType(), AppPrefs.getInstance().getPid(), ((PurchaseHistoryActivity)this.owner.activity).selectedTab, this.owner.page, this.owner.successListener, this.owner.errorListener);
        return null;
    }
}
