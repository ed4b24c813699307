/*
 * Keeps the payment-complete WebView on its current page: any link opens WebViewActivity with
 * extra_code 4, whatever the URL. Each finished page load dismisses the progress view and
 * schedules an event check.
 */
package cn.renrito.com.app.ui.payment;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.renrito.com.app.ui.common.WebViewActivity;

final class PaymentCompleteWebViewClient extends WebViewClient {

	final PaymentCompleteActivity activity;

	PaymentCompleteWebViewClient(PaymentCompleteActivity instance) {

		activity = instance;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {

		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra("extra_code", 4);

		activity.startActivityAnimated(intent, true);

		return true; // Avoid default(framework) url loading
	}

	@Override
	public final void onPageFinished(WebView view, String url) {

		super.onPageFinished(view, url);

		activity.progressView.dismiss();

		activity.scheduleEventCheck();
	}
}
