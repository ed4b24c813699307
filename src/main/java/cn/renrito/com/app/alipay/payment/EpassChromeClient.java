/*
 * Hides EpassActivity's main progress overlay when a page whose URL holds one of five markers
 * reaches 100 percent and the web view is taller than 10 pixels.
 */
package cn.renrito.com.app.alipay.payment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class EpassChromeClient extends WebChromeClient {
	final EpassActivity activity;

	EpassChromeClient(EpassActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(WebView webView, int progress) {
		String url = webView.getUrl();
		if (url != null && progress == 100 && (url.contains("login/express.htm") || url.contains("home/exterfaceAssign.htm") || url.contains("different_user_app") || url.contains("/app_epass_err") || url.contains("lightpay"))) {
			if (webView.getHeight() > 10) {
				this.activity.progress.hide();
			}
		}
	}
}
