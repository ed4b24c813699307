/*
 * Handles a failed add-to-cart request from the history list. It points the inherited error
 * handling at the adapter's activity, hides that activity's progress indicator, and reports the
 * HTTP status, or the fixed code 9999 when no response arrived.
 */
package cn.renrito.com.app.ui.purchaseHistory;

import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;

import com.android.volley.VolleyError;

final class AddCartErrorListener extends ApiErrorListener
{
    final PurchaseHistoryAdapter adapter;

    AddCartErrorListener(PurchaseHistoryAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        // Set before the super call so the base handler works with the adapter's activity.
        this.activity = this.adapter.activity;
        super.onErrorResponse(error);
        ((PurchaseHistoryActivity)this.adapter.activity).progress.hide();
        if (error.networkResponse != null)
            ApiClient.showStatusError(this.adapter.activity, error.networkResponse.statusCode);
        else
            ApiClient.showStatusError(this.adapter.activity, 9999);
    }
}
