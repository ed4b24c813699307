package cn.renrito.com.app.ui.tab_cart;

import android.view.View;

import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.ui.common.BaseActivity;

import com.android.volley.VolleyError;

/**
 * Even when the quantity correction fails, the cart is still shown, then the content is hidden and
 * the edit button is set to GONE.
 */
final class CartUpdateErrorHandler
  extends ApiErrorListener
{
  final CartUpdateHandler owner;

  CartUpdateErrorHandler(CartUpdateHandler owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void onErrorResponse(VolleyError error)
  {
    activity = ((BaseActivity)owner.fragment.getBaseActivity());
    super.onErrorResponse(error);
    owner.fragment.progressView.hide();
    owner.fragment.onCartLoaded();
    owner.fragment.hideContent();
    owner.fragment.editButton.setVisibility(View.GONE);
  }
}
