package cn.renrito.com.app.ui.purchaseHistory;

import android.content.Intent;
import android.view.View;

import cn.renrito.com.app.ui.common.model.CartItem;
import cn.renrito.com.app.ui.detailView.DetailViewActivity;

/**
 * Opens the product view for a detail item. The view tag is the index into itemList, its productId
 * goes as "deal_id", and "from" is 0.
 */
final class DetailItemClickListener
    implements View.OnClickListener
{
    final PurchaseHistoryDetailActivity activity;

    DetailItemClickListener(PurchaseHistoryDetailActivity paramPurchaseHistoryDetailActivity)
    {
        this.activity = paramPurchaseHistoryDetailActivity;
    }

    @Override
    public void onClick(View paramView)
    {
        Intent localIntent = new Intent(this.activity, DetailViewActivity.class);
        localIntent.putExtra("deal_id", ((CartItem)this.activity.itemList.get(((Integer)paramView.getTag()).intValue())).productId);
        localIntent.putExtra("from", 0);
        this.activity.startActivityForResultAnimated(localIntent, 0);
    }
}
