package cn.renrito.com.app.ui.detailView;

import com.a.a.ab;

import cn.renrito.com.app.R;
import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.ui.common.AlertUtil;

/**
 * Handles order request errors. When a is non-null, codes 605, 620 and 607 each get an alert and
 * any other code gets none here. When a is null, status 9999 is shown.
 */
final class DetailErrorCallback extends ApiErrorListener {
    private final DetailViewActivity activity;

    @Override
    public final void onErrorResponse(ab apiResponse) {
        this.context = this.activity;
        super.onErrorResponse(apiResponse);
        this.activity.progress.dismiss();
        this.activity.enableButtons();
        if (apiResponse.a != null) {
            if (apiResponse.a.a == 605) {
                AlertUtil.showAlert(true, this.activity, this.activity.getString(R.string.status_code_605));
                return;
            }
            if (apiResponse.a.a == 620) {
                AlertUtil.showAlert(true, this.activity, this.activity.getString(R.string.status_code_620));
                return;
            }
            if (apiResponse.a.a == 607) {
                AlertUtil.showAlert(true, this.activity, this.activity.getString(R.string.status_code_607));
                return;
            }
        } else {
            ApiClient.showStatusError(this.activity, 9999);
        }
    }

    DetailErrorCallback(DetailViewActivity detailViewActivity) {
        this.activity = detailViewActivity;
    }
}
