package cn.renrito.com.app.ui.purchaseHistory;

import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;

import com.a.a.ab;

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
    public void a(ab paramApiResponse)
    {
        this.activity = this.adapter.activity;
        super.a(paramApiResponse);
        ((PurchaseHistoryActivity)this.adapter.activity).progress.dismiss();
        if (paramApiResponse.a != null)
            ApiClient.showStatusError(this.adapter.activity, paramApiResponse.a.a);
        else
            ApiClient.showStatusError(this.adapter.activity, 9999);
    }
}
