/*
 * Steers navigation in the cross-border checkout web view, intercepting every URL. Depending on
 * the URL it logs the order and marks completion, shows a failure dialog, returns to the home tab,
 * closes the screen, or loads the URL itself with the progress overlay shown.
 */
package cn.renrito.com.app.alipay.payment;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.renrito.com.app.R;
import cn.renrito.com.app.application.WMPCNApplicaion;
import cn.renrito.com.app.baidu.stat.BaiduStat;
import cn.renrito.com.app.ui.common.ActivityFinishClickListener;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.root.RootFragmentActivity;
import cn.renrito.com.app.ui.root.RootListenerHolder;
import cn.renrito.com.app.ui.root.RootTabs;

final class CrossBoarderWebViewClient extends WebViewClient {
	final CrossBoarderActivity activity;

	private CrossBoarderWebViewClient(CrossBoarderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		new StringBuilder("ORDER_NUM ").append(this.activity.orderNum);
		// This one exact URL is swallowed: nothing loads, and true is still returned.
		if (!url.equals("https://mobile.alipay.com/index.htm")) {
			if (url.contains("checkout/onepage/success?increment_id")) {
				String orderNum = Uri.parse(url).getQueryParameter("increment_id");
				if (orderNum != null) {
					// The event name follows WMPCNApplicaion.activeCount: 1 logs push_order_no, 2
					// logs copy_order_no, and any other value logs order_complete.
					switch (WMPCNApplicaion.activeCount) {
					case 1:
						BaiduStat.logEvent(this.activity, "push_order_no", orderNum);
						break;
					case 2:
						BaiduStat.logEvent(this.activity, "copy_order_no", orderNum);
						break;
					default:
						BaiduStat.logEvent(this.activity, "order_complete", orderNum);
					}
				}
			}
			// Checked apart from the block above, so any success URL, with or without
			// increment_id, lets handleBack close without a prompt.
			if (url.contains("checkout/onepage/success")) {
				this.activity.orderCompleted = true;
			}
			if (url.contains("/checkout/cart/") || url.contains("error.htm")) {
				this.activity.progress.hide();
				BaseActivity baseActivity = this.activity;
				if (baseActivity != null) {
					new AlertDialog.Builder(baseActivity).setCancelable(false).setMessage(baseActivity.getString(R.string.epass_fail)).setPositiveButton(baseActivity.getString(R.string.confirm), new ActivityFinishClickListener(baseActivity)).show();
				}
			} else if (url.equals("https://shop.example/") || url.equals("http://shop.example/")) {
				// The tab is switched before the root activity is brought back with the flags
				// below, so it shows home when it returns.
				if (RootListenerHolder.getListener() != null) {
					RootListenerHolder.getListener().selectTab(RootTabs.HOME - 1);
				}
				Intent myIntent = new Intent(this.activity, RootFragmentActivity.class);
				myIntent.addFlags(603979776 /* Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP */);
				this.activity.startActivityAnimated(myIntent, false);
				this.activity.overridePendingTransition(R.anim.enter_from_left, R.anim.out_to_right);
				this.activity.finishAnimated(false);
			} else if (url.contains("android:btnRetry")) {
				this.activity.finishAnimated(true);
			} else {
				this.activity.progress.show(true);
				// Loading here, with true returned below, keeps every navigation inside this web
				// view and under this client.
				view.loadUrl(url);
			}
		}
		return true;
	}

	/**
	 * Constructor the activity uses; the byte argument is ignored.
	 */
	CrossBoarderWebViewClient(CrossBoarderActivity activity, byte b) {
		this(activity);
	}
}
