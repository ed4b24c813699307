package cn.renrito.com.app.ui.common;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swallows the touches that reach the progress overlay, so the screen below stays untouched.
 */
final class ProgressTouchListener implements View.OnTouchListener {
	final CommonProgressV2 progress;

	ProgressTouchListener(CommonProgressV2 progress) {
		this.progress = progress;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
