package cn.renrito.com.app.ui.tab_cart;

import android.view.View;

import cn.renrito.com.app.ui.common.AlertUtil;
import cn.renrito.com.app.ui.tab_cart.holder.ViewHolder;

final class ItemLongClickListener
  implements View.OnLongClickListener
{
  final CartDealAdapter adapter;

  ItemLongClickListener(CartDealAdapter paramCartDealAdapter)
  {
    adapter = paramCartDealAdapter;
  }
  
  @Override
  public final boolean onLongClick(View paramView)
  {
    // The row view's tag is the ViewHolder. Its checkLayout tag holds the position passed to the
    // item dialog.
    ViewHolder holder = (ViewHolder)paramView.getTag();
    AlertUtil.showItemDialog(adapter.activity, adapter.fragment, ((Integer)holder.checkLayout.getTag()).intValue());
    // Returning true consumes the long press, so the row's click does not also fire.
    return true;
  }
}
