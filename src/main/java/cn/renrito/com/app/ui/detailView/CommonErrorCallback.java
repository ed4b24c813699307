/*
 * Reports a failed DetailViewActivity request to the user by closing its progress dialog and
 * showing a notice chosen by the HTTP status code.
 */
package cn.renrito.com.app.ui.detailView;

import com.android.volley.VolleyError;

import cn.renrito.com.app.R;
import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.ui.common.AlertUtil;

/**
 * Every error shows a notice. Codes 611 and 610 get their own text. Anything else, including a
 * null networkResponse, gets the common text. The buttons are not re-enabled here.
 */
final class CommonErrorCallback extends ApiErrorListener {
    private final DetailViewActivity activity;

    @Override
    public final void onErrorResponse(VolleyError apiResponse) {
        // The inherited context is set before the base handler runs, so the base handler already
        // sees this activity.
        this.context = this.activity;
        super.onErrorResponse(apiResponse);
        // The progress dialog closes on every error path, before any notice appears.
        this.activity.progress.dismiss();
        if (apiResponse.networkResponse != null) {
            if (apiResponse.networkResponse.statusCode == 611) {
                AlertUtil.showNotice(this.activity, this.activity.getString(R.string.status_code_611));
                return;
            }
            if (apiResponse.networkResponse.statusCode == 610) {
                AlertUtil.showNotice(this.activity, this.activity.getString(R.string.status_code_610));
                return;
            }
            AlertUtil.showNotice(this.activity, this.activity.getString(R.string.status_code_common));
            return;
        }
        AlertUtil.showNotice(this.activity, this.activity.getString(R.string.status_code_common));
    }

    CommonErrorCallback(DetailViewActivity detailViewActivity) {
        this.activity = detailViewActivity;
    }
}
