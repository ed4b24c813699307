package global.wemakeprice.com.ui.tab_review;

import b.as;

import c.am;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.ToastHelper;
import global.wemakeprice.com.network.RequestListener;

/**
 * Hides the progress on both outcomes. It closes the screen only on success.
 */
public final class ReviewDetailActivity$2
        implements RequestListener<as> {

    final ReviewDetailActivity activity;

    public ReviewDetailActivity$2(ReviewDetailActivity reviewDetailActivity) {
        this.activity = reviewDetailActivity;
    }

    @Override
    public final void onFailure(int n, am<as> response) {
        this.activity.mProgress.hide();
        // On failure the screen stays open and shows the generic error toast.
        ToastHelper.show(this.activity.getContext(), this.activity.getString(R.string.status_code_common));
    }

    @Override
    public final void onSuccess(am<as> response) {
        this.activity.mProgress.hide();
        this.activity.finish();
    }
}
