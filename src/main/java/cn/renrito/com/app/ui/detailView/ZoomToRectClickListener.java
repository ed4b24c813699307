/*
 * Animates expandedImage back onto a stored rectangle: on click, X and Y move to its left and top
 * and both scales go to the stored scale, decelerating over animDuration.
 * HideOnAnimationEndListener then hides the image and restores the target's opacity.
 */
package cn.renrito.com.app.ui.detailView;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

final class ZoomToRectClickListener implements View.OnClickListener {
	ZoomToRectClickListener(OptionActivity optionActivity, Rect startBounds,
			float startScale, View thumbView) {
		activity = optionActivity;
		bounds = startBounds;
		scale = startScale;
		target = thumbView;
	}

	final OptionActivity activity;
	final Rect bounds;
	final float scale;
	final View target;

	@Override
	public final void onClick(View v) {
		// An earlier animation is cancelled first so two animators never drive the same
		// properties; its listener empties runningAnimator.
		if (activity.runningAnimator != null) {
			activity.runningAnimator.cancel();
		}

		AnimatorSet set = new AnimatorSet();
		// Each ObjectAnimator gets one value, so it runs from the property's current value to that
		// end.
		set.play(
				ObjectAnimator.ofFloat(activity.expandedImage, View.X,
						new float[] { bounds.left }))
				.with(ObjectAnimator.ofFloat(activity.expandedImage, View.Y,
						new float[] { bounds.top }))
				.with(ObjectAnimator.ofFloat(activity.expandedImage,
						View.SCALE_X, new float[] { scale }))
				.with(ObjectAnimator.ofFloat(activity.expandedImage,
						View.SCALE_Y, new float[] { scale }));
		set.setDuration(activity.animDuration);
		set.setInterpolator(new DecelerateInterpolator());
		set.addListener(new HideOnAnimationEndListener(this));
		set.start();
		activity.expandedImage.setBackground(null);

		// Stored after the earlier cancel, so that animation's listener cannot clear this
		// reference.
		activity.runningAnimator = set;
	}
}
