/*
 * Shows a fixed web page with a preset title and the back arrow hidden. Every link the page opens
 * is loaded in the same WebView. A back press must be repeated within two seconds to close the
 * screen. A static flag records whether an instance is between onStart and onStop.
 */
package global.wemakeprice.com.ui.service_check;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.basemodule.BaseWebViewClient;
import global.wemakeprice.com.basemodule.view.CustomWebView;
import global.wemakeprice.com.basemodule.view.ToastHelper;

public class ServiceCheckActivity extends BaseActivity {
	@BindView(R.id.webview) CustomWebView mWebview;
	@BindView(R.id.title) TextView mTitle;
	@BindView(R.id.back_arrow) ImageView mBackArrow;
	/**
	 * Static, so it is shared by all instances: onStart sets it to true and onStop sets it back to
	 * false.
	 */
	public static boolean isForeground = false;
	/**
	 * Stays true for the two seconds after the first back press, and only during that time does a
	 * second press call finish().
	 */
	boolean exitArmed = false;
	
	@Override
	protected final int getLayoutId() {
		return R.layout.activity_webview;
	}

	@Override
	public void onBackPressed() {
		if (exitArmed)
			finish();
		else {
			exitArmed = true;
			ToastHelper.show(this, getString(R.string.back_pressed_exit));
			// Clearing the flag after 2000 ms means a press after the window shows the toast again
			// instead of exiting.
			handler.postDelayed(new Runnable() {
				@Override
				public final void run() {
					exitArmed = false;
				}
			}, 2000);
		}
	}

	@Override
	 protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 mBackArrow.setVisibility(View.GONE);
		 mTitle.setText(getString(R.string.service_check));
		
		 mWebview.loadUrl("https://shop.example/app-checkup");
		
		 mWebview.setWebViewClient(new BaseWebViewClient() {
			 @Override
			 protected final boolean overrideUrlLoading(WebView view, String url) {
				 // Loading the URL here and returning true keeps navigation inside this WebView
				 // instead of passing it to another handler.
				 view.loadUrl(url);
				 return true;
			 }
		 });
	}
	
	@Override
	public void onStart() {
		super.onStart();
		isForeground = true;
	}
	
	@Override
	public void onStop() {
		super.onStop();
		isForeground = false;
	}
}
