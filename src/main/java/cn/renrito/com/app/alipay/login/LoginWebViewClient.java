/*
 * Drives navigation in the login page and reads the login result from the callback page. Every
 * navigation is intercepted and shows the progress view, and this client loads the URL itself,
 * except for the site root, where loading stops. A callback whose is_success is T saves the user
 * id, name, token and login type to AppPrefs, starts the server login, closes the activity and
 * queues the message that AlipayLogin.handleMessage receives.
 */
package cn.renrito.com.app.alipay.login;

import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import cn.renrito.com.app.R;
import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.ui.common.AlipayLoginClickListener;
import cn.renrito.com.app.util.AppPrefs;

final class LoginWebViewClient extends WebViewClient
{
  LoginWebViewClient(AlipayLogin login)
  {
    this.login = login;
  }
  final AlipayLogin login;

  /**
   * Compares scheme and host case-insensitively, then port and exact path, and ignores the query,
   * so a callback that carries result parameters still matches; Uri.getPort gives -1 when no port
   * is written, so an explicit port never matches.
   */
  private static boolean isCallbackUrl(String url)
  {
    Uri expected = Uri.parse(AlipayLogin.callbackUrl);
    Uri actual = Uri.parse(url);
    return expected.getScheme().equalsIgnoreCase(actual.getScheme())
        && expected.getHost().equalsIgnoreCase(actual.getHost())
        && expected.getPort() == actual.getPort()
        && expected.getPath().equals(actual.getPath());
  }

/**
 * Runs after every page load: it rebinds the back and forward buttons to this web view and enables
 * each only when the history allows that step.
 */
public final void onPageFinished(final WebView webView, String url)
  {
    FrameLayout nav = (FrameLayout)login.findViewById(R.id.nav);
    ImageButton backButton = (ImageButton)nav.findViewById(R.id.nav_back);
    backButton.setOnClickListener(new BackClickListener(login, webView));
    ImageButton forwardButton = (ImageButton)nav.findViewById(R.id.nav_fwd);
    forwardButton.setOnClickListener(new ForwardClickListener(login, webView));
    backButton.setEnabled(webView.canGoBack());
    forwardButton.setEnabled(webView.canGoForward());
    if (url.contains("chromewebdata")) {
      this.login.progress.hide();
    }
  }

  public final void onReceivedError(final WebView webView, WebResourceRequest request, WebResourceError error)
  {
    super.onReceivedError(webView, request, error);
    this.login.progress.hide();
    AlipayLogin activity = this.login;
    if (activity != null && !activity.isFinishing()) {
      new AlertDialog.Builder(activity).setCancelable(true).setMessage(activity.getString(R.string.login_error)).setNegativeButton(activity.getString(R.string.cancel), new AlipayLoginClickListener(activity)).show();
    }
  }

  public final boolean shouldOverrideUrlLoading(final WebView webView, String url)
  {
    if ((url.contains("https://authztg.alipay.com/")) || (url.contains("authzth.alipay.com/login"))) {
      this.login.progress.show(true);
    } else if (isCallbackUrl(url)) {
      this.login.progress.hide();
      Uri uri = Uri.parse(url);
      // Any other value, or a missing parameter, stores nothing and leaves the progress view
      // hidden.
      if ("T".equals(uri.getQueryParameter("is_success"))) {
        this.login.progress.hide();
        webView.loadUrl(url);

        AppPrefs.getInstance().setPid(uri.getQueryParameter("user_id"));
        AppPrefs.getInstance().setUserName(uri.getQueryParameter("real_name"));
        AppPrefs.getInstance().setToken(uri.getQueryParameter("token"));

        SharedPreferences.Editor editor = AppPrefs.getInstance().openEditor();
        editor.putString("pref_login_type", "alipay");
        editor.commit();

        new ApiClient().login(login);
        this.login.closeLogin();
        // Sent after closeLogin, so the listener fires 300 ms after the activity has started
        // closing.
        this.login.handler.sendEmptyMessageDelayed(0, 300L);
      }
    } else {
      this.login.progress.show(true);
    }

    // Because true is returned, the WebView does not load the URL on its own, so this is where
    // navigation continues.
    if (!url.equals("http://www.shop.example/"))
      webView.loadUrl(url);
    else
      webView.stopLoading();
    return true;
  }
}
