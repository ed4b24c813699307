/*
 * Web view client that keeps link clicks inside the web view they came from: it loads the URL
 * there itself and returns true, so the system does not handle the click.
 */
package cn.renrito.com.app.ui.service_check;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ServiceCheckWebViewClient extends WebViewClient {
    final ServiceCheckActivity activity;

    ServiceCheckWebViewClient(ServiceCheckActivity activity){
        this.activity = activity;
    }

    //redirect 를 내부에서만 가능하도록 함.
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        view.loadUrl(url);
        return true;
    }
}
