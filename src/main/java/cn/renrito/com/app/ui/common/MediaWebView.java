/*
 * A web view for media pages that allows JavaScript and multiple windows and turns off caching.
 */
package cn.renrito.com.app.ui.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;

/**
 * Media용 커스텀 웹뷰 정의
 */
@SuppressLint("SetJavaScriptEnabled")
public class MediaWebView extends CustomWebView {

	public MediaWebView(Context context) {
		super(context);
		initSettings();
	}

	public MediaWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSettings();
	}

	public MediaWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initSettings();
	}

	// ------------------------------------------------------------------
	// <편의 함수>
	// ------------------------------------------------------------------

	/**
	 * 환경변수 설정
	 */
	@Override
	public final void initSettings() {
		// This override replaces the parent's settings entirely, and the parent constructor
		// already calls it, so wide viewport, zoom and overview mode from CustomWebView are not
		// applied here.
		int sdkVersion = Build.VERSION.SDK_INT;
		getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		getSettings().setJavaScriptEnabled(true);
		getSettings().setSupportMultipleWindows(true);
	}
}
