/*
 * Item-click listener for a purchase history list view that ignores every click. It keeps a
 * reference to the list but never reads it.
 */
package cn.renrito.com.app.ui.purchaseHistory;

import android.view.View;
import android.widget.AdapterView;

final class EmptyItemClickListener implements AdapterView.OnItemClickListener {
    final PurchaseHistoryListView listView;

    EmptyItemClickListener(PurchaseHistoryListView purchaseHistoryAllList) {
        this.listView = purchaseHistoryAllList;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
    }
}
