package cn.renrito.com.app.ui.tab_cart;

import android.view.View;

import cn.renrito.com.app.ui.common.AlertUtil;
import cn.renrito.com.app.ui.tab_cart.viewHolder.CartViewHolder;

final class ItemLongClickListener
  implements View.OnLongClickListener
{
  final CartDealAdapter adapter;

  ItemLongClickListener(CartDealAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  @Override
  public final boolean onLongClick(View view)
  {
    // The row view's tag is the CartViewHolder. Its checkLayout tag holds the position passed to the
    // item dialog.
    CartViewHolder holder = (CartViewHolder)view.getTag();
    AlertUtil.showItemDialog(adapter.activity, adapter.fragment, ((Integer)holder.checkLayout.getTag()).intValue());
    // Returning true consumes the long press, so the row's click does not also fire.
    return true;
  }
}
