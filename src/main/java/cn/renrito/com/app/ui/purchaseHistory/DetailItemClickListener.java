/*
 * Opens the product view for an item on the order detail screen. It uses the view's tag as an
 * index into the activity's itemList and passes that item's productId as deal_id, starting the
 * screen through startActivityForResultAnimated with code 0.
 */
package cn.renrito.com.app.ui.purchaseHistory;

import android.content.Intent;
import android.view.View;

import cn.renrito.com.app.ui.common.model.CartItem;
import cn.renrito.com.app.ui.detailView.DetailViewActivity;

final class DetailItemClickListener
    implements View.OnClickListener
{
    final PurchaseHistoryDetailActivity activity;

    DetailItemClickListener(PurchaseHistoryDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(this.activity, DetailViewActivity.class);
        intent.putExtra("deal_id", ((CartItem)this.activity.itemList.get(((Integer)view.getTag()).intValue())).productId);
        intent.putExtra("from", 0);
        this.activity.startActivityForResultAnimated(intent, 0);
    }
}
