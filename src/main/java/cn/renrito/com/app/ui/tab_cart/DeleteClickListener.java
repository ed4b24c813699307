package cn.renrito.com.app.ui.tab_cart;

import android.view.View;

final class DeleteClickListener
  implements View.OnClickListener
{
  final CartFragment fragment;

  DeleteClickListener(CartFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    // The payment button: the cart reloads when the screen returns from checkout, and payment stays
    // disabled until the order request answers.
    fragment.loaded = false;
    fragment.paymentButton.setEnabled(false);
    fragment.purchaseCheckedItems();
  }
}
