/*
 * Click handler that steps the given web view back one page; LoginWebViewClient attaches a new one
 * after each page load.
 */
package cn.renrito.com.app.alipay.login;

import android.view.View;
import android.webkit.WebView;

final class BackClickListener
  implements View.OnClickListener
{
  BackClickListener(AlipayLogin login, WebView webView)
  {
    this.login = login;
    this.webView = webView;
  }

  final AlipayLogin login;
  final WebView webView;

  public final void onClick(View v)
  {
    this.webView.goBack();
  }
}
