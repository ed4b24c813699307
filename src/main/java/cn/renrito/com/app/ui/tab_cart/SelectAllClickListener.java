/*
 * Flips the fragment's select-all flag for the current mode and copies the new value into every
 * selectable item, then redraws and refreshes that mode's buttons. Unselectable items keep their
 * flags.
 */
package cn.renrito.com.app.ui.tab_cart;

import android.view.View;

import cn.renrito.com.app.ui.tab_cart.cartitems.CartItem;

final class SelectAllClickListener
  implements View.OnClickListener
{
  final CartFragment fragment;

  SelectAllClickListener(CartFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    if (fragment.editMode == 1)
    {
      if (fragment.completeChecked) {
        fragment.setCompleteChecked(false);
      } else {
        fragment.setCompleteChecked(true);
      }
      // Read back after the setter, so the loop applies the toggled value.
      boolean bool = fragment.completeChecked;
      for (int i = 0; i < fragment.cartItems.size(); i++)
      {
        CartItem item = (CartItem)fragment.cartItems.get(i);
        if (item.selectable)
        {
          item.editChecked = bool;
          fragment.cartItems.set(i, item);
        }
      }
      fragment.cartAdapter.notifyDataSetChanged();
      fragment.updateCompleteButton();
    }
    else
    {
      // Every editMode other than 1 lands here, using the same normalChecked flags as mode 0.
      if (fragment.allChecked) {
        fragment.setAllChecked(false);
      } else {
        fragment.setAllChecked(true);
      }
      boolean bool = fragment.allChecked;
      for (int i = 0; i < fragment.cartItems.size(); i++)
      {
        CartItem item = (CartItem)fragment.cartItems.get(i);
        if (item.selectable)
        {
          item.normalChecked = bool;
          fragment.cartItems.set(i, item);
        }
      }
      fragment.cartAdapter.notifyDataSetChanged();
      fragment.updatePaymentButton();
      fragment.updateTotalPrice();
    }
  }
}
