package cn.renrito.com.app.ui.tab_cart;

import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.ui.common.BaseActivity;

import com.a.a.ab;

/**
 * Even when the quantity correction fails, the cart is still submitted with null, the selection is
 * reset and the edit button is set to GONE.
 */
final class CartUpdateErrorHandler
  extends ApiErrorListener
{
  final CartUpdateHandler owner;

  CartUpdateErrorHandler(CartUpdateHandler paramCartUpdateHandler)
  {
    owner = paramCartUpdateHandler;
  }
  
  @Override
  public final void onErrorResponse(ab paramApiResponse)
  {
    activity = ((BaseActivity)owner.fragment.getHostActivity());
    super.onErrorResponse(paramApiResponse);
    owner.fragment.progressView.hide();
    CartFragment.submitCart(owner.fragment, null);
    CartFragment.resetSelection(owner.fragment);
    owner.fragment.editButton.setVisibility(8);
  }
}
