/*
 * Adapter for the profile grid. It shows each review's first image, loaded with Glide, above the
 * review's text. It reads the list that ProfileActivity owns and changes in place; the activity
 * calls notifyDataSetChanged after each load. The activity field also gives the holders access to
 * the RecyclerView and the list.
 */
package global.wemakeprice.com.ui.profile;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.renrito.com.app.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import global.wemakeprice.com.network.model.ReviewData;
import global.wemakeprice.com.network.model.ReviewImage;

import java.util.List;

final class ReviewAdapter extends RecyclerView.Adapter {
    /**
     * Same object as ProfileActivity.reviewList, so the item count follows that list's in-place
     * updates.
     */
    private List<ReviewData> reviews;
    ProfileActivity activity;

    ReviewAdapter(ProfileActivity activity, List<ReviewData> reviewList) {
        this.activity = activity;
        this.reviews = reviewList;
    }

    @Override
    public final int getItemCount() {
        return reviews.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // attachToRoot is false because the RecyclerView attaches the cell itself; the parent is
        // passed so the cell's layout params are used.
        return new ReviewAdapter$ReviewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_review, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ReviewAdapter$ReviewHolder holder = ((ReviewAdapter$ReviewHolder) viewHolder);
        try {
            // A review whose image list is empty makes get(0) throw IndexOutOfBoundsException,
            // which the catch below handles.
            ReviewImage image = reviews.get(position).getReviewImages().get(0);
            Glide.with(activity).load(image.getPath()).crossFade().dontTransform().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.and_temp_thumb).placeholder(R.drawable.and_temp_thumb).into(holder.image);
        } catch (IndexOutOfBoundsException ex) {
            // Review without images: show the placeholder
            ex.printStackTrace();
            // A request is still made into holder.image so a recycled holder does not keep the
            // previous review's picture.
            Glide.with(activity).load("").crossFade().dontTransform().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.and_temp_thumb).placeholder(R.drawable.and_temp_thumb).into(holder.image);
        }
        holder.text.setText(reviews.get(position).getContents());
        // The cap comes from the review_text_view_max_height dimension, converted to whole pixels.
        holder.text.setMaxHeight(activity.getResources().getDimensionPixelOffset(R.dimen.review_text_view_max_height));
    }
}
