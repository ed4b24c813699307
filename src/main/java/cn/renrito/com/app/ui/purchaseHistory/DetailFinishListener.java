/*
 * Once the server acknowledges the request and the base handling has run with the detail activity
 * set, this hides the detail screen's progress indicator and closes that screen.
 */
package cn.renrito.com.app.ui.purchaseHistory;

import cn.renrito.com.app.api.UpdateListener;

import org.json.JSONObject;

final class DetailFinishListener extends UpdateListener
{
    final PurchaseHistoryDetailActivity detailActivity;

    DetailFinishListener(PurchaseHistoryDetailActivity detailActivity)
    {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        this.activity = this.detailActivity;
        super.onResponse(response);
        this.detailActivity.progress.hide();
        this.detailActivity.finish();
    }
}
