/*
 * Completes the animation started by ZoomToRectClickListener: whether it ends or is cancelled, the
 * parent's target view goes back to full opacity, expandedImage is set to GONE and runningAnimator
 * is emptied.
 */
package cn.renrito.com.app.ui.detailView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HideOnAnimationEndListener extends AnimatorListenerAdapter {
	HideOnAnimationEndListener(
			ZoomToRectClickListener zoomToRectClickListener) {
		this.parent = zoomToRectClickListener;
	}

	private final ZoomToRectClickListener parent;

	@Override
	public final void onAnimationCancel(Animator animation) {
		parent.target.setAlpha(1f);
		parent.activity.expandedImage.setVisibility(View.GONE);
		parent.activity.runningAnimator = null;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		parent.target.setAlpha(1f);
		parent.activity.expandedImage.setVisibility(View.GONE);
		parent.activity.runningAnimator = null;
	}
}
