package cn.renrito.com.app.ui.purchaseHistory;

import cn.renrito.com.app.R;
import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.ui.common.ToastUtil;

import com.a.a.ab;

/**
 * Every load failure shows a message and then closes the detail screen. Codes 620 and 630 get
 * toasts with their own strings, while other codes, and 9999 with no response, go to
 * showStatusError.
 */
final class DetailLoadErrorListener extends ApiErrorListener
{
    final PurchaseHistoryDetailActivity detailActivity;

    DetailLoadErrorListener(PurchaseHistoryDetailActivity paramPurchaseHistoryDetailActivity)
    {
        this.detailActivity = paramPurchaseHistoryDetailActivity;
    }

    @Override
    public void a(ab paramApiResponse)
    {
        this.activity = this.detailActivity;
        super.a(paramApiResponse);
        this.detailActivity.progress.dismiss();
        if (paramApiResponse.a != null)
        {
            if (paramApiResponse.a.a == 620)
                ToastUtil.show(this.detailActivity, this.detailActivity.getString(R.string.status_code_620));
            else if (paramApiResponse.a.a == 630)
                ToastUtil.show(this.detailActivity, this.detailActivity.getString(R.string.status_code_630));
            else
                ApiClient.showStatusError(this.detailActivity, paramApiResponse.a.a);
        }
        else
        {
            ApiClient.showStatusError(this.detailActivity, 9999);
        }
        this.detailActivity.finish();
    }
}
