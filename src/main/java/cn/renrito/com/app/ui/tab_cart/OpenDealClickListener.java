/*
 * The row position is read from the holder's checkLayout tag, which getView sets on each bind, and
 * the fragment is marked not loaded before the detail screen starts.
 */
package cn.renrito.com.app.ui.tab_cart;

import android.content.Intent;
import android.view.View;

import cn.renrito.com.app.ui.detailView.DetailViewActivity;
import cn.renrito.com.app.ui.tab_cart.cartitems.CartItem;
import cn.renrito.com.app.ui.tab_cart.viewHolder.CartViewHolder;

/**
 * Opens the deal screen for the tapped row, passing its productId as "deal_id".
 */
final class OpenDealClickListener
  implements View.OnClickListener
{
  final CartDealAdapter adapter;

  OpenDealClickListener(CartDealAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  @Override
  public final void onClick(View view)
  {
    int position = (Integer)((CartViewHolder)view.getTag()).checkLayout.getTag();
    // A position equal to the item count is skipped, so get is never called with that index.
    if (adapter.items.size() != position)
    {
      adapter.fragment.loaded = false;
      Intent intent = new Intent(adapter.activity, DetailViewActivity.class);
      intent.putExtra("deal_id", ((CartItem)adapter.items.get(position)).productId);
      intent.putExtra("from", 1);
      adapter.activity.startActivityAnimated(intent, true);
    }
  }
}
