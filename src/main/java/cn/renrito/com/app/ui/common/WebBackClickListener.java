/*
 * Back button of the web page screen: each click steps the WebView passed in at construction one
 * entry back in its browsing history.
 */
package cn.renrito.com.app.ui.common;

import android.view.View;
import android.webkit.WebView;

/**
 * The web page's back button (as alipay.login.BackClickListener).
 */
final class WebBackClickListener implements View.OnClickListener {
	final WebViewActivity activity;
	final WebView webView;

	WebBackClickListener(WebViewActivity activity, WebView webView) {
		this.activity = activity;
		this.webView = webView;
	}

	@Override
	public final void onClick(View v) {
		webView.goBack();
	}
}
