/*
 * Click handler that closes the hosting BaseActivity through finishAnimated(true), leaving the
 * fragment's edit mode untouched.
 */
package cn.renrito.com.app.ui.tab_cart;

import android.view.View;

import cn.renrito.com.app.ui.common.BaseActivity;

final class EditModeClickListener
  implements View.OnClickListener
{
  final CartFragment fragment;

  EditModeClickListener(CartFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    ((BaseActivity)fragment.getBaseActivity()).finishAnimated(true);
  }
}
