/*
 * Receives page markup from the script that EpassWebViewClient.onPageFinished injects, and writes
 * it to the debug log under the HtmlViewer tag.
 */
package cn.renrito.com.app.alipay.payment;

import android.util.Log;
import android.webkit.JavascriptInterface;

final class HtmlViewerBridge {
	final EpassActivity activity;

	private HtmlViewerBridge(EpassActivity activity) {
		this.activity = activity;
	}

	HtmlViewerBridge(EpassActivity activity, byte b) {
		this(activity);
	}

	@JavascriptInterface
	public void showHTML(String html) {
		Log.d("HtmlViewer", html);
	}
}
