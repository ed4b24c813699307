/*
 * Feeds a list of reviews into a RecyclerView, one cell per review showing its first image and its
 * text. onCreateViewHolder inflates cell_review into a ReviewHolder that keeps a reference back to
 * this adapter, and onBindViewHolder fills that holder for a position. The fragment reference is
 * shared with the holders, which use the fragment's RecyclerView, activity and reviews list to
 * open the detail screen on a tap.
 */
package global.wemakeprice.com.ui.tab_review;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.renrito.com.app.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import global.wemakeprice.com.basemodule.view.BaseViewHolder;
import global.wemakeprice.com.network.model.ReviewData;

import java.util.List;

final class ReviewAdapter extends RecyclerView.Adapter {

    /**
     * Package-visible so the holders can reach the fragment's RecyclerView, activity and reviews
     * list.
     */
    ReviewFragment fragment;

    /**
     * Stored as passed and read directly by getItemCount and by binding, so changes to that same
     * list appear after the adapter is notified.
     */
    private List<ReviewData> reviewList;

    ReviewAdapter(ReviewFragment reviewFragment, List<ReviewData> list) {
        this.fragment = reviewFragment;
        this.reviewList = list;
    }

    @Override
    public final int getItemCount() {
        return this.reviewList.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ReviewAdapter$ReviewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_review, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ReviewAdapter$ReviewHolder reviewHolder = (ReviewAdapter$ReviewHolder) ((BaseViewHolder) viewHolder);

        // Reload the thumbnail only when the first image path changed
        if (!(this.reviewList.get(i).getReviewImages().get(0)).getPath().equals(reviewHolder.currentImagePath)) {
            // Only the first image is shown, so each review needs at least one image, or get(0)
            // throws. The holder's path is stored after the load call, so the next bind with the
            // same path skips Glide.
            Glide.with(this.fragment).load((this.reviewList.get(i).getReviewImages().get(0)).getPath()).crossFade().dontTransform().thumbnail(1.0f).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.and_temp_thumb).placeholder(R.drawable.and_temp_thumb).into(reviewHolder.image);
            reviewHolder.currentImagePath = (this.reviewList.get(i).getReviewImages().get(0)).getPath();
        }
        reviewHolder.text.setText(this.reviewList.get(i).getContents());
        // setMaxHeight takes pixels, so the dimension resource is converted with
        // getDimensionPixelOffset.
        reviewHolder.text.setMaxHeight(this.fragment.getResources().getDimensionPixelOffset(R.dimen.review_text_view_max_height));
    }
}
