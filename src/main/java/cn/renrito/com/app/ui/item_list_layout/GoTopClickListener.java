/*
 * Reattaches the layout's adapter to its list view when the go-top icon is clicked, so the list is
 * built again from its first row.
 */
package cn.renrito.com.app.ui.item_list_layout;

import android.view.View;

final class GoTopClickListener implements View.OnClickListener {
    final ItemListLayout layout;

    GoTopClickListener(ItemListLayout itemListLayout) {
        this.layout = itemListLayout;
    }

    @Override
    public final void onClick(View v) {
        this.layout.listView.setAdapter(this.layout.adapter);
    }
}
