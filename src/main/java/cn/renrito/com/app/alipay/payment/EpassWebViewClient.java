/*
 * Drives navigation and error handling for EpassActivity's web view. Every URL passes through
 * shouldOverrideUrlLoading, which sends it to a retry, the error page, the payment-complete
 * screen, or a load inside the view, while updating krTradeNo and both progress views. Load errors
 * of either kind send the view to EpassActivity.errorUrl, and each finished page hands its markup
 * to HtmlViewerBridge.
 */
package cn.renrito.com.app.alipay.payment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.renrito.com.app.R;
import cn.renrito.com.app.util.AddressTypeToken;
import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.ui.common.AlertUtil;
import cn.renrito.com.app.ui.payment.PaymentCompleteActivity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;

final class EpassWebViewClient extends WebViewClient {
	final EpassActivity activity;

	private EpassWebViewClient(EpassActivity activity) {
		this.activity = activity;
	}

	EpassWebViewClient(EpassActivity activity, byte b) {
		this(activity);
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		// Runs after every page, the error page included, and calls the bridge that EpassActivity
		// registers as HtmlViewer.
		view.loadUrl("javascript:window.HtmlViewer.showHTML(document.getElementsByTagName('html')[0].innerHTML);");
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap bitmap) {
		// Only an orderCreate.htm start shows the wait message and the overlay; other start events
		// leave the UI alone.
		if (url.contains("orderCreate.htm")) {
			AlertUtil.showAlert(false, this.activity, this.activity.getString(R.string.epass_payment_wait));
			this.activity.progress.show(true);
		}
	}

	@Override
	public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
		super.onReceivedError(view, request, error);
		this.activity.progress.hide();
		// Both the current URL and the failed URL are compared with errorUrl, so a failure on the
		// error page itself does not load it again and again.
		if (!EpassActivity.errorUrl.equals(view.getUrl()) && !EpassActivity.errorUrl.equals(request.getUrl().toString())) {
			view.loadUrl(EpassActivity.errorUrl);
		}
	}

	@Override
	public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
		super.onReceivedHttpError(view, request, errorResponse);
		this.activity.progress.hide();
		if (!EpassActivity.errorUrl.equals(view.getUrl()) && !EpassActivity.errorUrl.equals(request.getUrl().toString())) {
			view.loadUrl(EpassActivity.errorUrl);
		}
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		new StringBuilder("ORDER_NUM ").append(this.activity.krTradeNo);
		// The secondary overlay stays up only on the four listed cashier and login pages; any
		// other URL hides it.
		if (this.activity.secondaryProgress.visible && !url.contains("payAccept.htm") && !url.contains("standard/payment/cashier.htm") && !url.contains("standard/auth.htm") && !url.contains("login/express.htm")) {
			this.activity.secondaryProgress.hide();
		}
		// On retry with no trade number, or for the trade the screen was opened with, only the
		// entry page reloads. A trade made from the cart is deleted first, and the reload, which
		// makes a new one, does not wait for deleteOrder's callbacks.
		if (url.contains("android:btnRetry")) {
			EpassActivity epassActivity = this.activity;
			epassActivity.progress.show(true);
			if(epassActivity.krTradeNo.length() == 0 || epassActivity.targetUrl.contains("kr_trade_no=")) {
				view.loadUrl(epassActivity.targetUrl);
			} else {
				epassActivity.paymentRequest.deleteOrder(AppPrefs.getInstance().getLoginType(), AppPrefs.getInstance().getPid(), epassActivity.krTradeNo, new EpassPaymentCallback(epassActivity), new EpassErrorCallback(epassActivity));
				view.loadUrl(epassActivity.targetUrl);
			}
		} else {
			// Error URLs are matched against codes stored as JSON under pref_epass_error_code. A
			// URL holding any listed code loads as it is, and all others are replaced by errorUrl.
			// An empty stored string gives an empty list, so every error URL goes to errorUrl.
			if (url.contains("error.htm")) {
				this.activity.progress.hide();
				if (this.activity.secondaryProgress.visible) {
					this.activity.secondaryProgress.hide();
				}
				AppPrefs instance = AppPrefs.getInstance();
				Gson gson = new Gson();
				String errorCodes = instance.context.getSharedPreferences("wmp_cn_pref", 0).getString("pref_epass_error_code", "");
				ArrayList<String> arrayList = errorCodes.length() == 0 ? new ArrayList<String>() : (ArrayList) gson.fromJson(errorCodes, new AddressTypeToken(instance).getType());
				Iterator it = arrayList.iterator();
				while (it.hasNext()) {
					if (url.contains((String) it.next())) {
						view.loadUrl(url);
						return true;
					}
				}
				view.stopLoading();
				view.loadUrl(EpassActivity.errorUrl);
			} else if (url.contains("checkout/onepage/success")) {
				view.stopLoading();
				EpassActivity epassActivity = this.activity;
				epassActivity.progress.hide();
				epassActivity.webView.setVisibility(View.INVISIBLE);
				Intent intent = new Intent(epassActivity, PaymentCompleteActivity.class);
				intent.putExtra("is_epass", true);
				intent.putExtra("order_number", epassActivity.krTradeNo);
				epassActivity.startActivityAnimated(intent, false);
				epassActivity.overridePendingTransition(R.anim.enter_from_bottom, R.anim.no_anime);
				epassActivity.finishAnimated(false);
			} else {
				if (url.contains("/moauth/alipay/login?kr_trade_no=")) {
					this.activity.progress.show(true);
					// Keeps krTradeNo in step with the trade in the login URL, for a later retry
					// or the success screen. A missing parameter becomes "" rather than null,
					// which the length checks rely on.
					this.activity.krTradeNo = Uri.parse(url).getQueryParameter("kr_trade_no");
					if (this.activity.krTradeNo == null) {
						this.activity.krTradeNo = "";
					}
				}else if(url.contains("/checkout/epass")){
					this.activity.progress.show(true);
					// Cart entry pages load at 100 percent scale instead of the zero set in
					// onCreate.
					this.activity.webView.setInitialScale(100);
				}
				
				// Every URL that reaches this branch loads in this view with the overlay shown,
				// and true is returned below so WebView does not load it a second time.
				this.activity.progress.show(true);
				view.loadUrl(url);
			}
		}
		return true;
	}
}
