package global.wemakeprice.com.ui.tab_review.write;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Follows the review text: its length out of the 1000 allowed, the hint while it is empty, and
 * whether the review may be sent.
 */
final class ReviewTextWatcher implements TextWatcher {
    private final WriteReviewActivity activity;

    ReviewTextWatcher(WriteReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.mReviewEditTextCount.setText(s.length() + "/1000");
        activity.mReviewEditTextHint.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
        activity.updateSubmitState();
    }
}
