/*
 * Web view subclass whose constructors each run initSettings after the super constructor, turning
 * off caching, enabling JavaScript and allowing multiple windows before the common settings are
 * applied.
 */
package global.wemakeprice.com.basemodule.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;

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

	@Override
	public final void initSettings() {
		int sdkVersion = Build.VERSION.SDK_INT;
		getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		getSettings().setJavaScriptEnabled(true);

		getSettings().setSupportMultipleWindows(true);

		// Runs after the three settings above, so any setting it also touches ends up with its
		// value.
		applyCommonSettings(getSettings());
	}
}
