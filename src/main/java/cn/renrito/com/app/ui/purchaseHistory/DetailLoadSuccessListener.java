package cn.renrito.com.app.ui.purchaseHistory;

import cn.renrito.com.app.api.JsonHelper;
import cn.renrito.com.app.api.UpdateListener;

import org.json.JSONObject;

/**
 * orderDetail is assigned before the bind calls, so bindDetail, bindPaymentInfo and refreshItems
 * all run with the newly parsed detail.
 */
final class DetailLoadSuccessListener extends UpdateListener
{
    final PurchaseHistoryDetailActivity detailActivity;

    DetailLoadSuccessListener(PurchaseHistoryDetailActivity paramPurchaseHistoryDetailActivity)
    {
        this.detailActivity = paramPurchaseHistoryDetailActivity;
    }

    @Override
    public void a(JSONObject paramJSONObject)
    {
        this.activity = this.detailActivity;
        super.a(paramJSONObject);
        this.detailActivity.orderDetail = JsonHelper.parseOrderDetail(paramJSONObject);
        this.detailActivity.bindDetail();
        this.detailActivity.progress.dismiss();
        this.detailActivity.bindPaymentInfo();
        PurchaseHistoryDetailActivity.refreshItems(this.detailActivity);
    }
}
