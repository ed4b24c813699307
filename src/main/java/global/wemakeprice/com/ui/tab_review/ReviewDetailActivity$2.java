/*
 * Handles the result of a request made for ReviewDetailActivity whose response body is never read.
 * In both cases the progress view is hidden first. On failure the common error toast appears and
 * the screen stays open; on success the screen closes.
 */
package global.wemakeprice.com.ui.tab_review;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.CustomToast;

import global.wemakeprice.com.network.RequestListener;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class ReviewDetailActivity$2
        implements RequestListener<ResponseBody> {

    final ReviewDetailActivity activity;

    public ReviewDetailActivity$2(ReviewDetailActivity reviewDetailActivity) {
        this.activity = reviewDetailActivity;
    }

    @Override
    public final void onFailure(int n, Response<ResponseBody> response) {
        this.activity.mProgress.hide();
        CustomToast.show(this.activity.getContext(), this.activity.getString(R.string.status_code_common));
    }

    @Override
    public final void onSuccess(Response<ResponseBody> response) {
        this.activity.mProgress.hide();
        this.activity.finish();
    }
}
