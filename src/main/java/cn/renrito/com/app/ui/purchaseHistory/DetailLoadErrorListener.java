/*
 * Handles a failed load of the order detail. After the base handling runs against the detail
 * activity, it hides the progress indicator, reports the failure, and closes the detail screen.
 */
package cn.renrito.com.app.ui.purchaseHistory;

import cn.renrito.com.app.R;
import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.ui.common.ToastUtil;

import com.android.volley.VolleyError;

final class DetailLoadErrorListener extends ApiErrorListener
{
    final PurchaseHistoryDetailActivity detailActivity;

    DetailLoadErrorListener(PurchaseHistoryDetailActivity detailActivity)
    {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        this.activity = this.detailActivity;
        super.onErrorResponse(error);
        this.detailActivity.progress.hide();
        if (error.networkResponse != null)
        {
            // Statuses 620 and 630 get their own toasts. Any other status goes to
            // ApiClient.showStatusError, and a missing response sends the fixed code 9999 there.
            if (error.networkResponse.statusCode == 620)
                ToastUtil.show(this.detailActivity, this.detailActivity.getString(R.string.status_code_620));
            else if (error.networkResponse.statusCode == 630)
                ToastUtil.show(this.detailActivity, this.detailActivity.getString(R.string.status_code_630));
            else
                ApiClient.showStatusError(this.detailActivity, error.networkResponse.statusCode);
        }
        else
        {
            ApiClient.showStatusError(this.detailActivity, 9999);
        }
        // The close happens on every path, including after a toast.
        this.detailActivity.finish();
    }
}
