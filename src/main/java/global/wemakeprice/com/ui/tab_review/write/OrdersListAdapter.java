/*
 * Lists the orders that can be reviewed and lets the user pick one. Each row shows an item's
 * thumbnail through Glide, along with its name, option name and formatted order number from the
 * ItemListData. A row click writes straight into WriteReviewActivity's fields and views: it stores
 * the chosen index, hides the list, shows a summary of the chosen item and asks the activity to
 * recheck whether the review can be submitted.
 */
package global.wemakeprice.com.ui.tab_review.write;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.renrito.com.app.R;

import cn.renrito.com.app.ui.common.ResizableImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import global.wemakeprice.com.basemodule.view.BaseViewHolder;

import global.wemakeprice.com.network.model.ItemListData;

import java.util.Locale;

/**
 * 리뷰작성 대상이 담긴 리사이클러 아답터
 */
final class OrdersListAdapter extends RecyclerView.Adapter<OrdersListAdapter.OrderwHolder>
{
    WriteReviewActivity activity;

    private ItemListData itemList;

    OrdersListAdapter (WriteReviewActivity a, ItemListData items)
    {
        this.activity = a;
        this.itemList = items;
    }

    @Override
    public OrderwHolder onCreateViewHolder (ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(activity).inflate(R.layout.cell_order_list, parent, false);
        return new OrderwHolder(view);
    }

    @Override
    public void onBindViewHolder (OrderwHolder holder, final int position) {

        // Glide caches thumbnails on disk in every form and skips transformation. The temp
        // thumbnail is shown while loading and also when loading fails.
        Glide.with(activity)
                .load(itemList.getList().get(position).getThumbnail())
                .crossFade()
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.and_temp_thumb)
                .placeholder(R.drawable.and_temp_thumb)
                .into(holder.image);

        holder.title.setText(itemList.getList().get(position).getName());
        holder.optionTitle.setText(itemList.getList().get(position).getOptionName());
        // The order-number string resource is a format pattern that receives the item's increment
        // id as its single argument.
        holder.orderNum.setText(String.format(Locale.getDefault(), activity.getString(R.string.write_review_order_num), itemList.getList().get(position).getIncrementId()));
    }

    @Override
    public int getItemCount ()
    {
        return itemList.getList().size();
    }

    /**
     * Every position reports its own view type, so RecyclerView never reuses a holder made for one
     * position at another position.
     */
    @Override
    public int getItemViewType (int position) { return position; }

    class OrderwHolder extends BaseViewHolder
    {
        @BindView(R.id.image)
        ResizableImageView image;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.option_title)
        TextView optionTitle;

        @BindView(R.id.order_num)
        TextView orderNum;

        OrderwHolder(final View itemView)
        {
            super(itemView);
            // The listener is attached once, when the holder is created. The row position is
            // therefore looked up on each click rather than captured here.
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick (final View view)
                {
                    WriteReviewActivity activity = OrdersListAdapter.this.activity;
                    // The position is resolved through the activity's orders RecyclerView, so that
                    // list must be the one showing this row.
                    int position = activity.mOrdersRecyclerView.getChildAdapterPosition(view);
                    activity.mBuyItemLayout.setBackgroundResource(R.drawable.and_couponbox2);
                    // A selectedItemIndex of -1 means nothing has been picked yet. Only on the
                    // first pick is the list's top margin changed to
                    // review_order_list_top_margin2, so later picks leave it as is.
                    if (activity.selectedItemIndex == -1){
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.mOrdersRecyclerView.getLayoutParams();
                        params.topMargin = activity.getResources().getDimensionPixelOffset(R.dimen.review_order_list_top_margin2);
                        activity.mOrdersRecyclerView.setLayoutParams(params);
                    }
                    activity.selectedItemIndex = position;
                    activity.mBuyListLayout.setVisibility(View.GONE);
                    activity.mOrdersRecyclerView.setVisibility(View.GONE);
                    activity.mBuyItemLayout.setVisibility(View.VISIBLE);

                    // The summary reads from activity.itemList rather than this adapter's
                    // itemList, so both must hold the same items in the same order for the
                    // position to match.
                    Glide.with(activity)
                            .load(activity.itemList.getList().get(position).getThumbnail())
                            .crossFade()
                            .dontTransform()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.drawable.and_temp_thumb)
                            .placeholder(R.drawable.and_temp_thumb)
                            .into(activity.mSelectedImage);
                    activity.mSelectedTitle.setText(activity.itemList.getList().get(position).getName());
                    activity.mSelectedOptionTitle.setText(activity.itemList.getList().get(position).getOptionName());
                    activity.mSelectedOrderNum.setText(String.format(Locale.getDefault(), activity.getString(R.string.write_review_order_num), activity.itemList.getList().get(position).getIncrementId()));
                    activity.updateSubmitState();
                }
            });
        }

    }
}
