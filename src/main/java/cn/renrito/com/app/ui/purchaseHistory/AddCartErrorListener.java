package cn.renrito.com.app.ui.purchaseHistory;

import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;

import com.android.volley.VolleyError;

/**
 * Dismisses the progress shown by AddToCartClickListener and reports the response status code, or
 * 9999 when there is no response.
 */
final class AddCartErrorListener extends ApiErrorListener
{
    final PurchaseHistoryAdapter adapter;

    AddCartErrorListener(PurchaseHistoryAdapter paramPurchaseHistoryAdapter)
    {
        this.adapter = paramPurchaseHistoryAdapter;
    }

    @Override
    public void onErrorResponse(VolleyError paramApiResponse)
    {
        this.activity = this.adapter.activity;
        super.onErrorResponse(paramApiResponse);
        ((PurchaseHistoryActivity)this.adapter.activity).progress.hide();
        if (paramApiResponse.networkResponse != null)
            ApiClient.showStatusError(this.adapter.activity, paramApiResponse.networkResponse.statusCode);
        else
            ApiClient.showStatusError(this.adapter.activity, 9999);
    }
}
