/*
 * Hides the WebViewActivity progress bar once a page reports full progress.
 */
package global.wemakeprice.com.ui.custom_views;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebViewChromeClient extends WebChromeClient {
    final WebViewActivity activity;

    WebViewChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // Needs both a progress of 100 and a view taller than 10 pixels. A finished load in a view
        // that is not laid out yet keeps the spinner on.
        if ((newProgress == 100) && (view.getHeight() > 10)) {
            activity.mProgressBar.hide();
        }
    }
}
