/*
 * Holds the image view and padding layout of one brand cell, and sends taps on the whole cell to
 * the adapter's shared click listener.
 */
package global.wemakeprice.com.ui.recycler_layout.deal;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.BaseViewHolder;
import global.wemakeprice.com.basemodule.view.ResizableImageView;

class RecyclerViewApapter$BrandHolder extends BaseViewHolder {
    @BindView(R.id.image)
    ResizableImageView imageView;
    @BindView(R.id.layout)
    LinearLayout layout;

    final RecyclerViewApapter adapter;
    /**
     * Image URL last requested for imageView; the adapter compares it on each bind to skip
     * reloading the same image.
     */
    String boundUrl = "";

    RecyclerViewApapter$BrandHolder(final RecyclerViewApapter recyclerViewApapter, View itemView) {
        super(itemView);
        this.adapter = recyclerViewApapter;
        itemView.setOnClickListener(recyclerViewApapter.itemClickListener);
    }
}
