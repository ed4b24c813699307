/*
 * Feeds a RecyclerView of deal reviews. An empty list produces one placeholder row; otherwise
 * there is one row per ReviewData. Binding fills the name, date and text, rebuilds a strip of
 * square Glide-loaded thumbnails, and attaches click listeners. Thumbnails open
 * ImageViewerActivity with all of the review's image paths and the tapped index. The row itself
 * opens ReviewDetailActivity for the review's id. The activity and review list are package-visible
 * because the listener classes read them when clicked.
 */
package global.wemakeprice.com.ui.deal_detail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.renrito.com.app.R;

import com.bumptech.glide.g_2;

import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.basemodule.view.BaseViewHolder;
import global.wemakeprice.com.basemodule.view.ResizableImageView;
import global.wemakeprice.com.network.model.ReviewData;
import global.wemakeprice.com.network.model.ReviewImage;
import global.wemakeprice.com.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

final class ReviewAdapter extends RecyclerView.Adapter {
    private final int emptyViewType = 0;
    BaseActivity activity;
    /**
     * The list is held by reference, so changes the caller makes show up on the next count or
     * bind.
     */
    List<ReviewData> reviews;
    private final int reviewViewType = 1;

    ReviewAdapter(BaseActivity activity, List<ReviewData> reviews) {
        this.activity = activity;
        this.reviews = reviews;
    }

    // An empty list still shows a single placeholder row.
    @Override
    public final int getItemCount() {
        return this.reviews.size() == 0 ? 1 : this.reviews.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 0 matches the single placeholder row that getItemCount reports for an empty list.
        // Every real review row is type 1.
        return this.reviews.size() == 0 ? 0 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // View type picks the layout: 0 is the empty-review cell, 1 is the review cell.
        // attachToRoot is false so that RecyclerView adds the view itself.
        switch(viewType) {
            case 0:
                holder = new EmptyReviewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_detail_review_empty, parent, false));
                break;
            case 1:
                holder = new ReviewAdapter$ReviewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_detail_review, parent, false));
                break;
            default:
                holder = null;
        }

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseViewHolder baseHolder = (BaseViewHolder) viewHolder;
        // The placeholder row has no data to bind, so only review holders get filled.
        if(baseHolder instanceof ReviewAdapter$ReviewHolder) {
            ReviewAdapter$ReviewHolder reviewHolder = (ReviewAdapter$ReviewHolder) baseHolder;
            reviewHolder.id.setText(this.reviews.get(position).getCustomerName());
            // The raw createdAt text is shown first and then replaced below by the formatted time,
            // or by a blank.
            reviewHolder.date.setText(this.reviews.get(position).getCreatedAt());
            reviewHolder.contents.setText(this.reviews.get(position).getContents());
            try {
                // A numeric createdAt string is parsed as a long and formatted by
                // DisplayUtil.formatTime. A non-numeric one prints the stack trace and leaves a
                // single space.
                long createdAt = Long.parseLong(this.reviews.get(position).getCreatedAt());
                reviewHolder.date.setText(DisplayUtil.formatTime(createdAt, 0, true));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                reviewHolder.date.setText(" ");
            }
            // Holders are recycled, so thumbnails from the previously bound review would pile up
            // without this clear.
            reviewHolder.imagesLayout.removeAllViews();
            // All image paths are gathered before building views, so every thumbnail listener can
            // receive the whole list.
            ArrayList<String> imagePaths = new ArrayList<>();
            for(int i = 0; i < this.reviews.get(position).getReviewImages().size(); ++i) {
                imagePaths.add(((ReviewImage) this.reviews.get(position).getReviewImages().get(i)).getPath());
            }

            for(int imageIndex = 0; imageIndex < this.reviews.get(position).getReviewImages().size(); ++imageIndex) {
                LinearLayout imagesLayout = reviewHolder.imagesLayout;
                LinearLayout imageLayout = (LinearLayout)LayoutInflater.from(activity).inflate(R.layout.cell_detail_review_image, (ViewGroup)null);
                ResizableImageView imageView = (ResizableImageView) imageLayout.findViewById(R.id.img);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)imageView.getLayoutParams();
                // Square thumbnail: half the screen width minus the grid spacing.
                int width = DisplayUtil.getScreenSize(activity).x / 2;
                int gridDivider = activity.getResources().getDimensionPixelOffset(R.dimen.deal_grid_div);
                // For example, on a 1080 px wide screen with a 4 px deal_grid_div, the width is
                // 540 - 44 = 496 px. The next line uses the same value for the height.
                width = width - gridDivider * 11;
                layoutParams.width = width;
                layoutParams.height = layoutParams.width;
                imageView.setLayoutParams(layoutParams);
                g_2.a(activity).a(((ReviewImage) this.reviews.get(position).getReviewImages().get(imageIndex)).getThumbnailPath()).i().j().f().b(1.0F).b(com.bumptech.glide.load.b.e.ALL).a(imageView);
                // The listener gets the full image paths plus this thumbnail's index, while the
                // view displays the thumbnail path.
                imageLayout.setOnClickListener(new ReviewAdapter$2(this, imagePaths, imageIndex));
                imagesLayout.addView(imageLayout);
            }

            // Clicking the whole row opens the detail screen for the review at this bound
            // position.
            reviewHolder.layout.setOnClickListener(new ReviewAdapter$1(this, position));
        }

    }
}
