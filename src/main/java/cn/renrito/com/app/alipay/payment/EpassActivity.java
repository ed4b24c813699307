/*
 * Runs a payment flow in a web view. It starts from the trade number in the intent, or, when that
 * extra is empty, from the current session's quote id and item ids. EpassWebViewClient,
 * EpassChromeClient and EpassBackClickListener read and change its fields: krTradeNo can be
 * replaced during navigation, targetUrl is reloaded on retry, and the two progress views are
 * toggled for each page.
 */
package cn.renrito.com.app.alipay.payment;

import android.os.Bundle;

import cn.renrito.com.app.R;
import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.ui.common.AlertUtil;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.CommonProgressV1;
import cn.renrito.com.app.ui.common.CommonProgressV2;
import cn.renrito.com.app.ui.common.CommonSessionHolder;
import cn.renrito.com.app.ui.common.CustomWebView;

import com.baidu.mobstat.StatService;

public class EpassActivity extends BaseActivity {
	public static String orderNumExtra = "extra_order_num";

	private static String baseUrl = "https://shop.example";

	public String krTradeNo = "";

	ApiClient paymentRequest;

	public CustomWebView webView;

	CommonProgressV2 secondaryProgress;

	public CommonProgressV1 progress;

	String targetUrl;

	/**
	 * Built from baseUrl when the class loads. The web view client loads it on errors, and
	 * compares URLs with it so it is not reloaded over and over.
	 */
	static final String errorUrl = baseUrl + "/app_epass_err";

	@Override
	public void onBackPressed() {
		AlertUtil.closeActivity(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_epass);

		this.paymentRequest = new ApiClient();
		this.progress = (CommonProgressV1) findViewById(R.id.progress);
		this.progress.show(true);
		this.secondaryProgress = (CommonProgressV2) findViewById(R.id.progress2);
		this.secondaryProgress.setTransparent();
		findViewById(R.id.back_arrow).setOnClickListener(new EpassBackClickListener(this));
		this.webView = (CustomWebView) findViewById(R.id.webview);
		this.webView.setInitialScale(0);
		// Registered before the first load, so the script injected in onPageFinished can call
		// HtmlViewer.showHTML.
		this.webView.addJavascriptInterface(new HtmlViewerBridge(this, (byte) 0), "HtmlViewer");
		this.krTradeNo = getIntent().getStringExtra(orderNumExtra);
		// An empty extra means no trade exists yet, so the page opens from the session cart
		// instead.
		if (this.krTradeNo.length() == 0) {
			CommonSessionHolder.load();
			String quoteId = CommonSessionHolder.getSession().id;
			CommonSessionHolder.load();
			this.targetUrl = baseUrl + "/checkout/epass?quoteId=" + quoteId + "&cartItemIds=" + CommonSessionHolder.getSession().delItemIds;
		} else {
			this.targetUrl = baseUrl + "/moauth/alipay/login?kr_trade_no=" + this.krTradeNo;
		}
		this.webView.loadUrl(this.targetUrl);
		this.webView.setWebViewClient(new EpassWebViewClient(this, (byte) 0));
		this.webView.setWebChromeClient(new EpassChromeClient(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "epass");
	}

	@Override
	public void onResume() {
		super.onResume();
		StatService.onPageStart(this, "epass");
	}
}
