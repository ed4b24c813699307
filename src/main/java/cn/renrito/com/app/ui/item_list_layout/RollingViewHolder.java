/*
 * Holds a row's gallery and the RollingList last bound to it, so the adapter rebuilds the gallery
 * only when the list changes.
 */
package cn.renrito.com.app.ui.item_list_layout;

import cn.renrito.com.app.ui.common.CustomGallery;
import cn.renrito.com.app.ui.model.RollingList;

final class RollingViewHolder {
    final ItemListAdapter adapter;
    public CustomGallery gallery;
    public RollingList rollingData;

    RollingViewHolder(ItemListAdapter adapter) {
        this.adapter = adapter;
    }
}
