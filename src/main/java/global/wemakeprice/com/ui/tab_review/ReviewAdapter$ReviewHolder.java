/*
 * Holds one review cell's image and text views and opens the review's detail screen when the cell
 * is tapped. The matching ViewBinding class fills image and text. The adapter writes to them and
 * to currentImagePath on each bind. The click handler finds the tapped position through the
 * fragment's RecyclerView and reads the review id from the fragment's reviews list.
 */
package global.wemakeprice.com.ui.tab_review;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.ResizableImageView;

import global.wemakeprice.com.basemodule.view.BaseViewHolder;

class ReviewAdapter$ReviewHolder
        extends BaseViewHolder {

    final ReviewAdapter adapter;

    /**
     * The adapter compares this with the bound review's first image path, so a reused holder skips
     * reloading a thumbnail that has not changed.
     */
    String currentImagePath = "";

    @BindView(R.id.image)
    ResizableImageView image;

    @BindView(R.id.text)
    TextView text;

    ReviewAdapter$ReviewHolder(ReviewAdapter reviewAdapter, View view) {
        super(view);

        this.adapter = reviewAdapter;
        // The listener is set once per holder, so it cannot keep a position and looks it up at tap
        // time instead. ReviewDetailActivity reads "review_id" as an int with default 0.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ReviewFragment fragment = adapter.fragment;
                RecyclerView r
                        = adapter.fragment.mRecyclerView;

                // The resulting index is looked up in the fragment's reviews. That list must
                // match the adapter's list, or the click opens a different review.
                int n = r.getChildAdapterPosition(view);
                ((BaseActivity) fragment.getActivity()).startActivity(new Intent((BaseActivity) fragment.getActivity(), ReviewDetailActivity.class)
                        .putExtra("review_id", (fragment.reviews.get(n)).getReviewId()));
            }
        });
    }
}
