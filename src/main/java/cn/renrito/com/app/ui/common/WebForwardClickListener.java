/*
 * Forward button of the web page screen: each click steps the WebView passed in at construction
 * one entry forward in its browsing history, after a back.
 */
package cn.renrito.com.app.ui.common;

import android.view.View;
import android.webkit.WebView;

/**
 * The web page's forward button (as alipay.login.ForwardClickListener).
 */
final class WebForwardClickListener implements View.OnClickListener {
	final WebViewActivity activity;
	final WebView webView;

	WebForwardClickListener(WebViewActivity activity, WebView webView) {
		this.activity = activity;
		this.webView = webView;
	}

	@Override
	public final void onClick(View v) {
		webView.goForward();
	}
}
