/*
 * Opens the detail screen for the tapped cart row, whose position is stored in the view tag; a tag
 * equal to the item count is ignored. Clearing fragment.loaded before the launch makes
 * CartFragment.onResume reload the cart when the user returns.
 */
package cn.renrito.com.app.ui.tab_cart;

import android.content.Intent;
import android.view.View;

import cn.renrito.com.app.ui.detailView.DetailViewActivity;
import cn.renrito.com.app.ui.tab_cart.cartitems.CartDealItem;

final class CartItemClickListener implements android.view.View.OnClickListener
{

    final CartDealAdapter adapter;

    CartItemClickListener(CartDealAdapter adapter1)
    {
        adapter = adapter1;
    }

    @Override
    public final void onClick(View view)
    {
        int i = ((Integer)view.getTag()).intValue();
        if(adapter.items.size() == i) {
            return;
        }
        adapter.fragment.loaded = false;
        Intent intent = new Intent(adapter.activity, DetailViewActivity.class);

        intent.putExtra("deal_id", ((CartDealItem)adapter.items.get(i)).productId);
        intent.putExtra("from", 1);
        adapter.activity.startActivityAnimated(intent, true);

    }
}
