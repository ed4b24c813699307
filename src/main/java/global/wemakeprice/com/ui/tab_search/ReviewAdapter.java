/*
 * Supplies review cells for the search list: each cell shows a review's first image and its text,
 * and a tap opens ReviewDetailActivity with that review's id. An empty list turns into a single
 * no-result cell, because the count, the type and the holder methods all test for emptiness. The
 * adapter keeps the list it was given rather than a copy, so its owner refills that same list in
 * place.
 */
package global.wemakeprice.com.ui.tab_search;

import android.content.Intent;
import android.support.v7.widget.cy;
import android.support.v7.widget.dz;
import android.support.v7.widget.ep;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renrito.com.app.R;

import com.bumptech.glide.g_2;
import com.bumptech.glide.load.b.e;

import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.basemodule.view.BaseViewHolder;
import global.wemakeprice.com.network.model.ReviewData;
import global.wemakeprice.com.ui.tab_review.ReviewDetailActivity;

import java.util.List;

final class ReviewAdapter extends cy {

    List<ReviewData> reviews;
    BaseActivity context;

    private final int viewTypeEmpty = 0, viewTypeReview = 1;

    ReviewAdapter(BaseActivity context, List<ReviewData> reviews) {
        this.context = context;
        this.reviews = reviews;
    }

    @Override
    public final int a() {
        // An empty list still reports one entry, so there is a slot for the no-result cell; for
        // example, 0 reviews gives 1 and 8 reviews gives 8.
        return this.reviews.size() == 0 ? 1 : this.reviews.size();
    }

    @Override
    public final int a(int position) {
        // The type depends only on whether the list is empty and never on position, so the rows
        // are either all reviews or one no-result cell.
        return this.reviews.size() == 0 ? 0 : 1;
    }

    @Override
    public final dz a(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = null;
        switch (viewType) {
            case viewTypeEmpty:
                baseViewHolder = new NoResultHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_review_no_result, parent, false));
                break;
            case viewTypeReview:
                baseViewHolder = new ReviewAdapter$ReviewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_review, parent, false));
                break;
        }
        return baseViewHolder;
    }

    @Override
    public final void a(dz holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder)holder;
        if (baseViewHolder instanceof ReviewAdapter$ReviewHolder) {
            ReviewAdapter$ReviewHolder reviewHolder = (ReviewAdapter$ReviewHolder)baseViewHolder;

            // get(0) throws IndexOutOfBoundsException for a review with no images; the catch then
            // runs the same option chain with the same thumb drawable, but with an empty path.
            try{
                g_2.a(this.context)
                        .a(this.reviews.get(position).getReviewImages().get(0).getPath())
                        .h()
                        .j()
                        .b(e.ALL)
                        .d(R.drawable.and_temp_thumb)
                        .c(R.drawable.and_temp_thumb)
                        .a(reviewHolder.image);
            }catch (IndexOutOfBoundsException exception){
                exception.printStackTrace();
                g_2.a(this.context)
                        .a("")
                        .h()
                        .j()
                        .b(e.ALL)
                        .d(R.drawable.and_temp_thumb)
                        .c(R.drawable.and_temp_thumb)
                        .a(reviewHolder.image);
            }

            reviewHolder.text.setText(this.reviews.get(position).getContents());
            // The text height is capped by a dimension resource so that a long review can't
            // stretch its cell.
            reviewHolder.text.setMaxHeight(this.context.getResources().getDimensionPixelOffset(R.dimen.review_text_view_max_height));
            reviewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    Intent intent = new Intent(context, ReviewDetailActivity.class);

                    // position is the one passed to this bind call, and the review is read from
                    // the list only when the tap happens.
                    intent.putExtra("review_id", reviews.get(position).getReviewId());
                    context.startActivity(intent);
                }
            });
        } else {
            // the no-result cell spans the whole row
            ((ep)baseViewHolder.a.getLayoutParams()).b = true;
        }
    }
}
