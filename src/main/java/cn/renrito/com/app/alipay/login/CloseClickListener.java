/*
 * Click handler for the back arrow that closes the login activity with its exit animation.
 */
package cn.renrito.com.app.alipay.login;

import android.view.View;

final class CloseClickListener
  implements View.OnClickListener
{
  CloseClickListener(AlipayLogin login)
  {
    this.login = login;
  }

  final AlipayLogin login;

  public final void onClick(View v)
  {
    this.login.closeLogin();
  }
}
