package cn.renrito.com.app.ui.tab_cart;

import android.view.View;

final class DeleteClickListener
  implements View.OnClickListener
{
  final CartFragment fragment;

  DeleteClickListener(CartFragment paramCartFragment)
  {
    fragment = paramCartFragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    CartFragment.deleteSelectedItems(fragment);
    // Payment stays disabled between the deletion and the follow-up update.
    fragment.paymentButton.setEnabled(false);
    CartFragment.updateAfterDelete(fragment);
  }
}
