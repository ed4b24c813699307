/*
 * Handles a failed page load of the history list. It clears the loading flag, hides the progress
 * indicator, and shows an alert: its own text for status 620, a common text for any other status,
 * and that common text plus " (9999)" when no response came back.
 */
package cn.renrito.com.app.ui.purchaseHistory;

import cn.renrito.com.app.R;
import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.ui.common.AlertUtil;

import com.android.volley.VolleyError;

final class PurchaseHistoryLoadErrorListener extends ApiErrorListener
{
    final PurchaseHistoryListView owner;

    PurchaseHistoryLoadErrorListener(PurchaseHistoryListView owner)
    {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        this.activity = this.owner.activity;
        super.onErrorResponse(error);
        this.owner.progress.hide();
        this.owner.loading = false;
        if (error.networkResponse != null)
        {
            if (error.networkResponse.statusCode == 620)
                AlertUtil.show(this.owner.activity, this.owner.activity.getString(R.string.status_code_620));
            else
                AlertUtil.show(this.owner.activity, this.owner.activity.getString(R.string.status_code_common));
        }
        else
        {
            // No response at all from the server
            AlertUtil.show(this.owner.activity, this.owner.activity.getString(R.string.status_code_common) + " (9999)");
        }
        // During a refresh, a page that was reset to 0 goes back to pageBeforeRefresh, e.g. a
        // saved page 3 is restored as 3. Message 1 is then queued after 1500 ms, as the success
        // listener does.
        if (this.owner.refreshing)
        {
            if (this.owner.page == 0)
                this.owner.page = this.owner.pageBeforeRefresh;
            this.owner.handler.sendEmptyMessageDelayed(1, 1500L);
        }
    }
}
