/*
 * Applies pinch gestures to zoomView: multiplies scaleFactor by each step, keeps it within 1 to 2,
 * derives the translation from the focus point, then redraws.
 */
package cn.renrito.com.app.ui.detailView;

import android.view.ScaleGestureDetector;

final class ZoomScaleListener extends
		ScaleGestureDetector.SimpleOnScaleGestureListener {
	ZoomScaleListener(ZoomListView zoomView) {
		this.zoomView = zoomView;
	}

	private final ZoomListView zoomView;

	@Override
	public final boolean onScale(ScaleGestureDetector detector) {
		zoomView.scaleFactor = zoomView.scaleFactor
				* detector.getScaleFactor();
		zoomView.scaleFactor = Math.max(1.0f,
				Math.min(zoomView.scaleFactor, 2.0f));
		// transX is foucsX − foucsX·scaleFactor, so foucsX 100 at scale 1.5 gives −50.
		zoomView.transX = zoomView.foucsX - zoomView.foucsX
				* zoomView.scaleFactor;
		zoomView.transY = zoomView.foucsY - zoomView.foucsY
				* zoomView.scaleFactor;
		zoomView.invalidate();
		// Returning true marks the step consumed, so the next getScaleFactor is relative to this
		// one, as the multiplication needs.
		return true;
	}
}
