/*
 * Holds the image and text views of one review cell. Tapping the cell opens ReviewDetailActivity
 * for the review at that cell's adapter position.
 */
package global.wemakeprice.com.ui.profile;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.ResizableImageView;

import global.wemakeprice.com.basemodule.view.BaseViewHolder;
import global.wemakeprice.com.ui.tab_review.ReviewDetailActivity;

class ReviewAdapter$ReviewHolder extends BaseViewHolder {
  @BindView(R.id.image) ResizableImageView image;

  @BindView(R.id.text) TextView text;

  final ReviewAdapter adapter;

  ReviewAdapter$ReviewHolder(ReviewAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View clicked) {
        // The review is read from the activity's reviewList, the same list object the adapter
        // draws from, so positions in the two agree.
        ProfileActivity activity = ReviewAdapter$ReviewHolder.this.adapter.activity;
        // The position is found from the clicked view at click time instead of being stored at
        // bind time, so it stays right after items are recycled or added.
        int position = activity.mRecyclerView.getChildAdapterPosition(clicked);
        Intent intent = new Intent(activity, ReviewDetailActivity.class);
        intent.putExtra("review_id", activity.reviewList.get(position).getReviewId());
        activity.startActivity(intent);
      }
    });
  }
}
