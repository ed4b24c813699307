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
  LoginWebViewClient(AlipayLogin paramAlipayLogin)
  {
    this.login = paramAlipayLogin;
  }
  final AlipayLogin login;

  private static boolean isCallbackUrl(String url)
  {
    Uri expected = Uri.parse(AlipayLogin.callbackUrl);
    Uri actual = Uri.parse(url);
    return expected.getScheme().equalsIgnoreCase(actual.getScheme())
        && expected.getHost().equalsIgnoreCase(actual.getHost())
        && expected.getPort() == actual.getPort()
        && expected.getPath().equals(actual.getPath());
  }

public final void onPageFinished(final WebView webView, String paramString)
  {
    FrameLayout localFrameLayout = (FrameLayout)login.findViewById(R.id.nav);
    ImageButton localImageButton1 = (ImageButton)localFrameLayout.findViewById(R.id.nav_back);
    localImageButton1.setOnClickListener(new BackClickListener(login, webView));
    ImageButton localImageButton2 = (ImageButton)localFrameLayout.findViewById(R.id.nav_fwd);
    localImageButton2.setOnClickListener(new ForwardClickListener(login, webView));
    localImageButton1.setEnabled(webView.canGoBack());
    localImageButton2.setEnabled(webView.canGoForward());
    if (paramString.contains("chromewebdata")) {
      this.login.progress.hide();
    }
  }

  public final void onReceivedError(final WebView webView, WebResourceRequest paramWebResourceRequest, WebResourceError error)
  {
    super.onReceivedError(webView, paramWebResourceRequest, error);
    this.login.progress.hide();
    AlipayLogin activity = this.login;
    if (activity != null && !activity.isFinishing()) {
      new AlertDialog.Builder(activity).setCancelable(true).setMessage(activity.getString(R.string.login_error)).setNegativeButton(activity.getString(R.string.cancel), new AlipayLoginClickListener(activity)).show();
    }
  }

  public final boolean shouldOverrideUrlLoading(final WebView webView, String paramString)
  {
    if ((paramString.contains("https://authztg.alipay.com/")) || (paramString.contains("authzth.alipay.com/login"))) {
      this.login.progress.show(true);
    } else if (isCallbackUrl(paramString)) {
      this.login.progress.hide();
      Uri localUri = Uri.parse(paramString);
      if ("T".equals(localUri.getQueryParameter("is_success"))) {
        this.login.progress.hide();
        webView.loadUrl(paramString);

        AppPrefs.getInstance().setPid(localUri.getQueryParameter("user_id"));
        AppPrefs.getInstance().setUserName(localUri.getQueryParameter("real_name"));
        AppPrefs.getInstance().setToken(localUri.getQueryParameter("token"));

        SharedPreferences.Editor localEditor2 = AppPrefs.getInstance().openEditor();
        localEditor2.putString("pref_login_type", "alipay");
        localEditor2.commit();

        new ApiClient().login(login);
        this.login.closeLogin();
        this.login.handler.sendEmptyMessageDelayed(0, 300L);
      }
    } else {
      this.login.progress.show(true);
    }

    if (!paramString.equals("http://www.shop.example/"))
      webView.loadUrl(paramString);
    else
      webView.stopLoading();
    return true;
  }
}
