/*
 * Hosts a web checkout page for the order number passed in the launching intent, with a progress
 * overlay that the chrome and web view clients hide or show as pages load. The web view client
 * sets orderCompleted once a success page is reached, and handleBack reads it to choose between
 * closing at once and asking through AlertUtil.
 */
package cn.renrito.com.app.alipay.payment;

import android.os.Bundle;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.AlertUtil;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.CommonProgressV1;
import cn.renrito.com.app.ui.common.CustomWebView;

import com.baidu.mobstat.StatService;

public class CrossBoarderActivity extends BaseActivity {
	public static String orderNumExtra = "extra_order_num";

	CommonProgressV1 progress;

	String orderNum = "";

	/**
	 * Starts false in onCreate; only CrossBoarderWebViewClient sets it true.
	 */
	boolean orderCompleted;

	/**
	 * Shared by the hardware back key and the on-screen back arrow, so both exits follow one rule.
	 */
	final void handleBack() {
		if (orderCompleted) {
			finishAnimated(false);
		} else {
			AlertUtil.closeActivity(this);
		}
	}

	@Override
	public void onBackPressed() {
		handleBack();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_epass);

		CustomWebView wv = (CustomWebView) findViewById(R.id.webview);
		this.progress = (CommonProgressV1) findViewById(R.id.progress);
		this.progress.show(true);
		findViewById(R.id.back_arrow).setOnClickListener(new CrossBoarderClickListener(this));
		wv.setInitialScale(0);
		this.orderNum = getIntent().getStringExtra(orderNumExtra);
		wv.loadUrl("https://shop.example/moauth/alipay/login?target_url=/onepage?quoteId=" + this.orderNum);
		wv.setWebViewClient(new CrossBoarderWebViewClient(this, (byte) 0));
		wv.setWebChromeClient(new CrossBoarderChromeClient(this));
		this.orderCompleted = false;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with onPageStart in onResume, so time on the "crossborder" page is recorded for
		// each span the screen is visible.
		StatService.onPageEnd(this, "crossborder");
	}

	@Override
	public void onResume() {
		super.onResume();
		StatService.onPageStart(this, "crossborder");
	}
}
