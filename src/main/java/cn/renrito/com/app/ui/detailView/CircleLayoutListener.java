/*
 * Passes itself to CircleView.removeLayoutListener, then sets radius to half the measured width
 * with integer division, so a width of 121 gives 60.
 */
package cn.renrito.com.app.ui.detailView;

import android.view.ViewTreeObserver;

final class CircleLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	CircleLayoutListener(CircleView circleView) {
		this.circleView = circleView;
	}

	final CircleView circleView;
	
	@Override
	public final void onGlobalLayout() {
		CircleView.removeLayoutListener(circleView, this);

		circleView.radius = (circleView.getMeasuredWidth() / 2);
	}
}
