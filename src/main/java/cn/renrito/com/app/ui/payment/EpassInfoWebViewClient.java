/*
 * Keeps link navigation inside the Epass info web view. Every URL the page tries to open is loaded
 * into the same WebView, and returning true tells WebView that the host has handled the load.
 */
package cn.renrito.com.app.ui.payment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class EpassInfoWebViewClient extends WebViewClient {
    final EpassInfoActivity activity;

    private EpassInfoWebViewClient(EpassInfoActivity epassInfoActivity) {
        this.activity = epassInfoActivity;
    }

    // Package-visible entry to the private constructor; the byte argument is ignored.
    EpassInfoWebViewClient(EpassInfoActivity epassInfoActivity, byte flag) {
        this(epassInfoActivity);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        webView.loadUrl(str);
        return true;
    }
}
