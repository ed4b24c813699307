package cn.renrito.com.app.ui.common;

import android.view.View;

/**
 * The back arrow of the web page screen: closes it with the slide.
 */
final class BackArrowClickListener implements View.OnClickListener {
	final WebViewActivity activity;

	BackArrowClickListener(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finishAnimated(true);
	}
}
