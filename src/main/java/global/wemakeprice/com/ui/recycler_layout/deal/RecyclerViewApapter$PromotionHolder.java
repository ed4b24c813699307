/*
 * Holds the image view of one promotion cell and sends taps on the whole cell to the adapter's
 * shared listener, which opens a category or a detail screen depending on the item's type.
 */
package global.wemakeprice.com.ui.recycler_layout.deal;

import android.view.View;

import butterknife.BindView;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.BaseViewHolder;
import global.wemakeprice.com.basemodule.view.ResizableImageView;

class RecyclerViewApapter$PromotionHolder extends BaseViewHolder {
    @BindView(R.id.image)
    ResizableImageView imageView;

    final RecyclerViewApapter adapter;
    /**
     * Image URL last requested for imageView, checked on bind to avoid requesting the same image
     * again.
     */
    String boundUrl = "";

    RecyclerViewApapter$PromotionHolder(final RecyclerViewApapter recyclerViewApapter, View itemView) {
        super(itemView);
        this.adapter = recyclerViewApapter;
        itemView.setOnClickListener(recyclerViewApapter.itemClickListener);
    }
}
