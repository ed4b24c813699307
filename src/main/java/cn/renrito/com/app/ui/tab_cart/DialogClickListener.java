/*
 * Opens the item dialog for the fragment, passing -1 where the row long-click passes a row
 * position.
 */
package cn.renrito.com.app.ui.tab_cart;

import android.view.View;

import cn.renrito.com.app.ui.common.AlertUtil;
import cn.renrito.com.app.ui.common.BaseActivity;

final class DialogClickListener
  implements View.OnClickListener
{
  final CartFragment fragment;

  DialogClickListener(CartFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    AlertUtil.showItemDialog((BaseActivity)fragment.getBaseActivity(), fragment, -1);
  }
}
