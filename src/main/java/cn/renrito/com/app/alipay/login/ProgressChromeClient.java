/*
 * Hides the login progress view when a page reaches full progress, but only on the express login
 * page and only while the web view is taller than 10 pixels.
 */
package cn.renrito.com.app.alipay.login;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ProgressChromeClient
  extends WebChromeClient
{
  ProgressChromeClient(AlipayLogin login)
  {
    this.login = login;
  }

  final AlipayLogin login;

  public final void onProgressChanged(WebView webView, int newProgress)
  {
    if ((newProgress == 100) && (webView.getUrl().contains("auth.alipay.com/login/express.htm")) && (webView.getHeight() > 10)) {
      this.login.progress.hide();
    }
  }
}
