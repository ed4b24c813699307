/*
 * A web view whose constructors apply one set of settings through initSettings: JavaScript on, no
 * cache so pages always come from the network, wide viewport with overview mode so pages fit the
 * screen width, built-in zoom, form data saving, automatic image loading and a single window.
 */
package cn.renrito.com.app.ui.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 커스텀 웹뷰 클래스
 */
@SuppressLint("SetJavaScriptEnabled")
public class CustomWebView extends WebView {

	// ------------------------------------------------------------------
	// <생성자>
	// ------------------------------------------------------------------

	public CustomWebView(Context context) {
		super(context);
		
		// 환경 설정
		initSettings();
	}

	public CustomWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// 환경 설정
		initSettings();
	}

	public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		// 환경 설정
		initSettings();
	}

	// ------------------------------------------------------------------
	// <편의 함수>
	// ------------------------------------------------------------------

	/**
	 * 환경변수 설정
	 */
	public void initSettings() {
		// initSettings is overridable and called from the constructors, so a subclass override
		// runs instead of this method even while this class is being built.
		getSettings().setJavaScriptEnabled(true);
		getSettings().setUseWideViewPort(true);
		getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		getSettings().setSaveFormData(true);
		getSettings().setBuiltInZoomControls(true);
		getSettings().setLoadsImagesAutomatically(true);
		getSettings().setSupportMultipleWindows(false);
		getSettings().setLoadWithOverviewMode(true);
	}
	
	// ------------------------------------------------------------------
	// <오버라이드 함수>
	// ------------------------------------------------------------------
	
	@Override
	public void loadUrl(String url) {
		super.loadUrl(url);
	}

}
