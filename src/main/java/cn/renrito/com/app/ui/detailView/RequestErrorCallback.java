package cn.renrito.com.app.ui.detailView;

import com.a.a.ab;

import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;

/**
 * Re-enables the buttons. It then passes a's status code to showStatusError, or 9999 when a is
 * null.
 */
final class RequestErrorCallback extends ApiErrorListener {
    private final DetailViewActivity activity;

    @Override
    public final void onErrorResponse(ab apiResponse) {
        this.context = this.activity;
        super.onErrorResponse(apiResponse);
        this.activity.progress.dismiss();
        this.activity.enableButtons();
        if (apiResponse.a != null) {
            ApiClient.showStatusError(this.activity, apiResponse.a.a);
            return;
        }
        ApiClient.showStatusError(this.activity, 9999);
    }

    RequestErrorCallback(DetailViewActivity detailViewActivity) {
        this.activity = detailViewActivity;
    }
}
