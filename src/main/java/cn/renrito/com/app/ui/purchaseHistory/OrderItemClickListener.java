/*
 * Opens the detail screen for the tapped order row, taking the row position from the view's tag.
 */
package cn.renrito.com.app.ui.purchaseHistory;

import android.view.View;

final class OrderItemClickListener
    implements View.OnClickListener
{
    final PurchaseHistoryAdapter adapter;

    OrderItemClickListener(PurchaseHistoryAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view)
    {
        // The tag is set on root in PurchaseHistoryAdapter.getView.
        int i = ((Integer)view.getTag()).intValue();
        PurchaseHistoryAdapter.openOrderDetail(this.adapter, i);
    }
}
