/*
 * Handles the confirm button of the dialog CrossBoarderChromeClient builds for a JavaScript alert;
 * confirming the JsResult releases the page that is waiting on that alert.
 */
package cn.renrito.com.app.alipay.payment;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsAlertConfirmListener implements DialogInterface.OnClickListener {
	final CrossBoarderChromeClient chromeClient;

	final JsResult jsResult;

	JsAlertConfirmListener(CrossBoarderChromeClient crossBoarderChromeClient, JsResult jsResult) {
		this.chromeClient = crossBoarderChromeClient;
		this.jsResult = jsResult;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.jsResult.confirm();
	}
}
