/*
 * Opens the cart item dialog for the long-pressed row's position, using fragment.b() cast to
 * BaseActivity and the fragment.
 */
package global.wemakeprice.com.ui.tab_cart;

import android.view.View;

import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.ui.custom_views.DialogHelper;

final class CartListViewAdapter$2 implements View.OnLongClickListener {
  CartListViewAdapter$2(CartListViewAdapter adapter) {
    super();
    this.adapter = adapter;
  }

  final CartListViewAdapter adapter;

  @Override
  public final boolean onLongClick(View v) {
    DialogHelper.showCartItemDialog(((BaseActivity) adapter.fragment.b()), adapter.fragment, (Integer) v.getTag());
    // Returning true consumes the long press, so the row's click listener does not also fire.
    return true;
  }
}
