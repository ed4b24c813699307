package cn.renrito.com.app.alipay.login;

import android.view.View;

final class CloseClickListener
  implements View.OnClickListener
{
  CloseClickListener(AlipayLogin paramAlipayLogin)
  {
    this.login = paramAlipayLogin;
  }

  final AlipayLogin login;

  public final void onClick(View paramView)
  {
    this.login.closeLogin();
  }
}
