/*
 * Shows JavaScript alerts from the cross-border page as native dialogs, and hides the activity's
 * progress overlay once a known page finishes loading.
 */
package cn.renrito.com.app.alipay.payment;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.renrito.com.app.R;

final class CrossBoarderChromeClient extends WebChromeClient {
	final CrossBoarderActivity activity;

	CrossBoarderChromeClient(CrossBoarderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this.activity).setMessage(message);
		JsAlertConfirmListener listener = new JsAlertConfirmListener(this, result);
		builder.setPositiveButton(R.string.confirm, listener);
		builder.setCancelable(false).create().show();
		// Returning true tells WebView the alert is handled here; the page waits until
		// JsAlertConfirmListener confirms, and the dialog cannot be cancelled, so its button is
		// the only way out.
		return true;
	}

	@Override
	public final void onProgressChanged(WebView webView, int progress) {
		String url = webView.getUrl();
		if (url != null && progress == 100 && (url.contains("login/express.htm") || url.contains("onepage?quoteId") || url.contains("lightPayCashier.htm") || url.contains("different_user_app") || url.contains("checkout/onepage/success"))) {
			// Needs a height above 10 pixels, so a view not yet laid out keeps the overlay up.
			if (webView.getHeight() > 10) {
				this.activity.progress.hide();
			}
		}
	}
}
