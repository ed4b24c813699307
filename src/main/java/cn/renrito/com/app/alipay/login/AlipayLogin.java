/*
 * Shows the login web page in an activity that LoginLauncher opens and closeLogin slides out.
 * onCreate loads the login URL and hands page events to LoginWebViewClient and
 * ProgressChromeClient, which show and hide the shared progress view. After a successful callback
 * the client closes this activity and sends handler a delayed message; handleMessage receives it
 * and notifies the LoginListener held in LoginListenerHolder.
 */
package cn.renrito.com.app.alipay.login;

import android.os.Bundle;
import android.os.Message;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.ActivityHandler;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.CommonProgressV1;
import cn.renrito.com.app.ui.common.CustomWebView;
import cn.renrito.com.app.ui.common.MessageCallback;

import com.baidu.mobstat.StatService;

public class AlipayLogin extends BaseActivity implements MessageCallback {
	private static String baseUrl = "http://www.shop.example";
	private static final String loginUrl = baseUrl + "/moauth/alipay/login";
	/**
	 * Package-visible so LoginWebViewClient can compare each navigation against it.
	 */
	static final String callbackUrl = baseUrl + "/moauth/alipay/callback";

	ActivityHandler handler = new ActivityHandler(this);

	CommonProgressV1 progress;

	@Override
	public final void handleMessage(Message msg) {
		if (LoginListenerHolder.getListener() != null)
			LoginListenerHolder.getListener().onResult();
	}

	public final void closeLogin() {
		finishAnimated(false);
		overridePendingTransition(0, R.anim.out_to_bottom2);
	}

	public void onBackPressed() {
		closeLogin();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		this.progress = ((CommonProgressV1) findViewById(R.id.progress));
		findViewById(R.id.back_arrow)
				.setOnClickListener(new CloseClickListener(this));
		CustomWebView webView = (CustomWebView) findViewById(R.id.webView);
		webView.loadUrl(loginUrl);
		webView.setInitialScale(0);
		webView.setWebViewClient(new LoginWebViewClient(this));
		webView.setWebChromeClient(new ProgressChromeClient(this));

		progress.show(true);
	}

	public void onPause() {
		super.onPause();
		// Paired with onPageStart in onResume so the analytics service times each visible stretch
		// under the same page name.
		StatService.onPageEnd(this, "login");
	}

	public void onResume() {
		super.onResume();
		StatService.onPageStart(this, "login");
	}
}
