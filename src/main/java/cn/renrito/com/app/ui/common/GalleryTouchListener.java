package cn.renrito.com.app.ui.common;

import android.view.MotionEvent;
import android.view.View;

/**
 * Feeds the rolling gallery's touches to its gesture detector and pauses the auto-flip while a
 * finger is down.
 */
public final class GalleryTouchListener implements View.OnTouchListener {
	final CustomGallery gallery;

	public GalleryTouchListener(CustomGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		gallery.gestureDetector.onTouchEvent(event);

		// Release restarts the flip with a full delay; any other touch stops it. Returning false
		// leaves the event to the pager.
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			gallery.setAutoFlicking(true);
		} else {
			gallery.setAutoFlicking(false);
		}
		return false;
	}
}
