package cn.renrito.com.app.ui.common;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Loads links inside the page and, when a page has loaded, updates the back/forward buttons and
 * hides the spinner.
 */
final class WebPageClient extends WebViewClient {
	final WebViewActivity activity;

	WebPageClient(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		WebViewActivity.updateNavigation(activity, view);
		activity.progress.hide();
	}
}
