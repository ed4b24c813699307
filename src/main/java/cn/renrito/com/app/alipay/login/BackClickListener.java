package cn.renrito.com.app.alipay.login;

import android.view.View;
import android.webkit.WebView;

final class BackClickListener
  implements View.OnClickListener
{
  BackClickListener(AlipayLogin paramAlipayLogin, WebView paramWebView)
  {
    this.login = paramAlipayLogin;
    this.webView = paramWebView;
  }

  final AlipayLogin login;
  final WebView webView;

  public final void onClick(View paramView)
  {
    this.webView.goBack();
  }
}
