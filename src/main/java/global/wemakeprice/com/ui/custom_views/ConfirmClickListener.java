/*
 * Confirm handler of the delete dialog. It shows the activity's progress, then asks ApiWrapper to
 * delete the review by its id. The answer goes to ReviewDetailActivity$2 through an ApiCallBack
 * built with the activity.
 */
package global.wemakeprice.com.ui.custom_views;

import android.content.DialogInterface;

import global.wemakeprice.com.network.ApiCallBack;
import global.wemakeprice.com.network.ApiWrapper;
import global.wemakeprice.com.ui.tab_review.ReviewDetailActivity;
import global.wemakeprice.com.ui.tab_review.ReviewDetailActivity$2;

/**
 * The delete dialog's confirm: deletes the shown review, with the progress up until the answer.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    private final ReviewDetailActivity activity;

    public ConfirmClickListener(ReviewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.mProgress.show();
        // The which argument is not read, so any dialog button wired to this listener starts the
        // delete.
        ApiWrapper.getInstance().delReview(activity.reviewData.getReviewId(), new ApiCallBack<>(new ReviewDetailActivity$2(activity), activity));
    }
}
