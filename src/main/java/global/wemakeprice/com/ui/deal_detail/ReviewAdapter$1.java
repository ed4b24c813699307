/*
 * Row click handler for a review. It opens ReviewDetailActivity and passes the id of the review
 * found at the position captured when the row was bound.
 */
package global.wemakeprice.com.ui.deal_detail;

import android.content.Intent;
import android.view.View;

import global.wemakeprice.com.ui.tab_review.ReviewDetailActivity;

final class ReviewAdapter$1 implements View.OnClickListener {
    final ReviewAdapter adapter;
    final int position;

    ReviewAdapter$1(ReviewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.activity, ReviewDetailActivity.class);
        // The review is read from the adapter's list at click time, using the stored index rather
        // than re-reading the holder's position.
        intent.putExtra("review_id", adapter.reviews.get(this.position).getReviewId());
        adapter.activity.startActivity(intent);
    }
}
