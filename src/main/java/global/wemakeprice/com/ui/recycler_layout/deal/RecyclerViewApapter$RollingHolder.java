/*
 * Holds the CustomGallery of a rolling image strip; no click listener is set on the cell itself.
 */
package global.wemakeprice.com.ui.recycler_layout.deal;

import android.view.View;

import butterknife.BindView;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.BaseViewHolder;
import global.wemakeprice.com.network.model.RollingDataList;
import global.wemakeprice.com.ui.custom_views.CustomGallery;

class RecyclerViewApapter$RollingHolder extends BaseViewHolder {
    @BindView(R.id.rolling)
    CustomGallery rollingLayout;

    /**
     * The list whose gallery was last built here; it is null until the first bind, and the adapter
     * tears down the old pages only when it is non-null.
     */
    RollingDataList boundData;

    final RecyclerViewApapter adapter;

    RecyclerViewApapter$RollingHolder(RecyclerViewApapter recyclerViewApapter, View itemView) {
        super(itemView);
        this.adapter = recyclerViewApapter;
    }
}
