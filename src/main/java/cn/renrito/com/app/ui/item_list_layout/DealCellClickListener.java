/*
 * Opens the detail page, with false, for the deal whose adapter position is stored in the clicked
 * view's tag, which the adapter sets on each video icon.
 */
package cn.renrito.com.app.ui.item_list_layout;

import android.view.View;

import cn.renrito.com.app.ui.model.DealItem;

final class DealCellClickListener implements View.OnClickListener {
    final ItemListAdapter adapter;

    DealCellClickListener(ItemListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.listLayout.openDetail(((DealItem) this.adapter.items.get(((Integer) v.getTag()).intValue())).id, false);
    }
}
