package cn.renrito.com.app.ui.common;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Hides the spinner once the page has fully loaded (as alipay.login.ProgressChromeClient).
 */
final class WebChromeHandler extends WebChromeClient {
	final WebViewActivity activity;

	WebChromeHandler(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) {
			activity.progress.hide();
		}
	}
}
