/*
 * Forwards clicks on the payment button to CartFragment.onClick, the same handler every
 * cart-screen listener shares, behind ButterKnife's tap debouncing.
 */
package global.wemakeprice.com.ui.tab_cart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CartFragment_ViewBinding$2 extends DebouncingOnClickListener {
  CartFragment_ViewBinding$2(CartFragment_ViewBinding binding, CartFragment target) {
    super();
    this.binding = binding;
    this.target = target;
  }

  final CartFragment target;

  final CartFragment_ViewBinding binding;

  @Override
  public final void doClick(View view) {
    // The clicked view is passed through unchanged.
    target.onClick(view);
  }
}
