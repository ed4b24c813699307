/*
 * A web view that keeps only the no-cache setting, since its initSettings override replaces the
 * parent's settings.
 */
package cn.renrito.com.app.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;

/**
 * 커스텀 웹뷰 클래스
 */
public class CustomWebView2 extends CustomWebView {

	// ------------------------------------------------------------------
	// <생성자>
	// ------------------------------------------------------------------

	public CustomWebView2(Context context) {
		// The super constructor already dispatches to this override, so by the time this line runs
		// the cache mode is set and the call repeats it.
		super(context);
		
		// 환경 설정
		initSettings();
	}

	public CustomWebView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// 환경 설정
		initSettings();
	}

	public CustomWebView2(Context context, AttributeSet attrs, int defStyle) {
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
	@Override
	public final void initSettings() {
		getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
	}

}
