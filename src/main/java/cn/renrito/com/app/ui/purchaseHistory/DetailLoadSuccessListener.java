package cn.renrito.com.app.ui.purchaseHistory;

import cn.renrito.com.app.api.JsonHelper;
import cn.renrito.com.app.api.UpdateListener;

import org.json.JSONObject;

/**
 * purchaseDetailInfo is assigned before the bind calls, so bindDetail, scheduleEventCheck and
 * markLoaded all run with the newly parsed detail.
 */
final class DetailLoadSuccessListener extends UpdateListener
{
    final PurchaseHistoryDetailActivity detailActivity;

    DetailLoadSuccessListener(PurchaseHistoryDetailActivity detailActivity)
    {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        this.activity = this.detailActivity;
        super.onResponse(response);
        this.detailActivity.purchaseDetailInfo = JsonHelper.parseOrderDetail(response);
        this.detailActivity.bindDetail();
        this.detailActivity.progress.hide();
        this.detailActivity.scheduleEventCheck();
        PurchaseHistoryDetailActivity.markLoaded(this.detailActivity);
    }
}
