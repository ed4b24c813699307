package cn.renrito.com.app.ui.tab_cart;

import android.view.View;

/**
 * The edit button: switches between payment and edit mode, then redraws the list so the check
 * images follow the mode.
 */
final class RefreshClickListener
  implements View.OnClickListener
{
  final CartFragment fragment;

  RefreshClickListener(CartFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    fragment.toggleEditMode();
    fragment.cartAdapter.notifyDataSetChanged();
  }
}
