/*
 * Toggles one row's check flag for the current mode: editChecked in edit mode (1) and
 * normalChecked in normal mode (0). It then recomputes the fragment's select-all state by counting
 * checked rows and refreshes that mode's buttons, plus the total in normal mode, before redrawing
 * the list.
 */
package cn.renrito.com.app.ui.tab_cart;

import android.view.View;

import cn.renrito.com.app.ui.tab_cart.cartitems.CartItem;

final class CheckToggleClickListener
  implements View.OnClickListener
{
  final CartDealAdapter adapter;

  CheckToggleClickListener(CartDealAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  @Override
  public final void onClick(View view)
  {
    // The tag is the row position that getView set at this view's most recent bind.
    int position = (Integer)view.getTag();
    if (adapter.fragment.editMode == 1)
    {
      if (((CartItem)adapter.items.get(position)).editChecked) {
        ((CartItem)adapter.items.get(position)).editChecked = false;
      } else {
        ((CartItem)adapter.items.get(position)).editChecked = true;
      }
      // All-checked only when every row, unselectable ones included, is checked; for example, 3 of
      // 4 checked gives false.
      if (CartDealAdapter.countEditChecked(adapter) == adapter.items.size()) {
        adapter.fragment.setCompleteChecked(true);
      } else {
        adapter.fragment.setCompleteChecked(false);
      }
      adapter.fragment.updateCompleteButton();
    }
    else if (adapter.fragment.editMode == 0)
    {
      if (((CartItem)adapter.items.get(position)).normalChecked) {
        ((CartItem)adapter.items.get(position)).normalChecked = false;
      } else {
        ((CartItem)adapter.items.get(position)).normalChecked = true;
      }
      if (CartDealAdapter.countNormalChecked(adapter) == adapter.items.size()) {
        adapter.fragment.setAllChecked(true);
      } else {
        adapter.fragment.setAllChecked(false);
      }
      adapter.fragment.updatePaymentButton();
      adapter.fragment.updateTotalPrice();
    }
    adapter.notifyDataSetChanged();
  }
}
