package cn.renrito.com.app.ui.purchaseHistory;

import android.view.View;

/**
 * Opens the order detail for the row whose position is stored in the clicked view's tag.
 */
final class OrderItemClickListener
    implements View.OnClickListener
{
    final PurchaseHistoryAdapter adapter;

    OrderItemClickListener(PurchaseHistoryAdapter paramPurchaseHistoryAdapter)
    {
        this.adapter = paramPurchaseHistoryAdapter;
    }

    @Override
    public void onClick(View paramView)
    {
        int i = ((Integer)paramView.getTag()).intValue();
        PurchaseHistoryAdapter.openOrderDetail(this.adapter, i);
    }
}
