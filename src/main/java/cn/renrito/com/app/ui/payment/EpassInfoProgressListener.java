/*
 * Watches page-load progress in the Epass info web view and makes the activity's progress view
 * transparent once loading reports 100.
 */
package cn.renrito.com.app.ui.payment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class EpassInfoProgressListener extends WebChromeClient {
    final EpassInfoActivity activity;

    EpassInfoProgressListener(EpassInfoActivity epassInfoActivity) {
        this.activity = epassInfoActivity;
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        // The height check leaves the progress view alone while the web view is 10 pixels tall or
        // less.
        if (i == 100 && webView.getHeight() > 10) {
            this.activity.progressView.setTransparent();
        }
    }
}
