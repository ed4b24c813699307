/*
 * Both callbacks run the same two steps, so a cancelled animation leaves the same state as a
 * finished one; emptying runningAnimator means ZoomToRectClickListener's null check then finds
 * nothing left to cancel.
 */
package cn.renrito.com.app.ui.detailView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;

// Clears the running animator and restores the black backdrop of the
// expanded image
final class ClearAnimatorListener extends AnimatorListenerAdapter {
	ClearAnimatorListener(OptionActivity optionActivity) {
		this.optionActivity = optionActivity;
	}

	private final OptionActivity optionActivity;

	@Override
	public final void onAnimationCancel(Animator animation) {
		optionActivity.runningAnimator = null;
		optionActivity.expandedImage.setBackgroundColor(Color.BLACK);
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		optionActivity.runningAnimator = null;
		optionActivity.expandedImage.setBackgroundColor(Color.BLACK);
	}
}
