package cn.renrito.com.app.ui.tab_cart;

import android.view.View;

/**
 * Reloads the cart, then redraws the list so the rows reflect the current data.
 */
final class RefreshClickListener
  implements View.OnClickListener
{
  final CartFragment fragment;

  RefreshClickListener(CartFragment paramCartFragment)
  {
    fragment = paramCartFragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    CartFragment.reloadCart(fragment);
    fragment.cartAdapter.notifyDataSetChanged();
  }
}
