/*
 * Volley error listener for detail requests whose failures are reported through the shared
 * status-error display in ApiClient.
 */
package cn.renrito.com.app.ui.detailView;

import com.android.volley.VolleyError;

import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;

/**
 * Re-enables the buttons. It then passes networkResponse's status code to showStatusError, or 9999 when it is
 * null.
 */
final class RequestErrorCallback extends ApiErrorListener {
    private final DetailViewActivity activity;

    @Override
    public final void onErrorResponse(VolleyError apiResponse) {
        // The inherited context is set before the base handler runs, so the base handler sees this
        // activity.
        this.context = this.activity;
        super.onErrorResponse(apiResponse);
        // The dialog closes and the buttons come back before the error is shown, on both paths.
        this.activity.progress.dismiss();
        DetailViewActivity.enableCartButtons(this.activity);
        if (apiResponse.networkResponse != null) {
            ApiClient.showStatusError(this.activity, apiResponse.networkResponse.statusCode);
            return;
        }
        ApiClient.showStatusError(this.activity, 9999);
    }

    RequestErrorCallback(DetailViewActivity detailViewActivity) {
        this.activity = detailViewActivity;
    }
}
