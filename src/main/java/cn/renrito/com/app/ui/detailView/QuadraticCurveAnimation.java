/*
 * Translates a view along a quadratic Bézier curve from its own position to an offset of (tx, ty)
 * pixels. initialize, which the framework runs before any frame, builds the start, end and control
 * points; applyTransformation evaluates the curve at each interpolated time.
 */
package cn.renrito.com.app.ui.detailView;

import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class QuadraticCurveAnimation extends Animation {
	private int fromXType = Animation.ABSOLUTE;
	private int toXType = Animation.ABSOLUTE;
	private int fromYType = Animation.ABSOLUTE;
	private int toYType = Animation.ABSOLUTE;

	private float fromX = 0.0f;
	private float toX = 0.0f;
	private float fromY = 0.0f;
	private float toY = 0.0f;

	private PointF controlPoint;
	private PointF startPoint;
	private PointF endPoint;

	/**
	 * move a view to (tx,ty)
	 * 
	 */
	public QuadraticCurveAnimation(float tx, float ty) {

		this.fromX = 0.0f;
		this.toX = tx;
		this.fromY = 0.0f;
		this.toY = ty;

		this.fromXType = Animation.ABSOLUTE;
		this.toXType = Animation.ABSOLUTE;
		this.fromYType = Animation.ABSOLUTE;
		this.toYType = Animation.ABSOLUTE;

	}

	/**
	 * Quadratic Bézier for one axis, (1−t)²s + 2(1−t)tc + t²e, rounded to whole pixels: s=0,
	 * c=200, e=200 at t=0.5 gives 0 + 100 + 50 = 150.
	 */
	private static long bezierPoint(final float t, final float s,
			final float c, final float e) {

		return Math
				.round(Math.pow((1.0f - t), 2.0) * s + 2.0f * (1.0f - t) * t
						* c + Math.pow(t, 2.0) * e);
	}

	@Override
	protected final void applyTransformation(final float interpolatedTime,
			final Transformation transformation) {
		float x;
		float y;

		x = bezierPoint(interpolatedTime, startPoint.x, controlPoint.x,
				endPoint.x);

		y = bezierPoint(interpolatedTime, startPoint.y, controlPoint.y,
				endPoint.y);

		transformation.getMatrix().setTranslate(x, y);

	}

	@Override
	public final void initialize(final int width, final int height,
			final int parentWidth, final int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);

		float _fromX;
		float _toX;
		float _fromY;
		float _toY;

		_fromX = resolveSize(this.fromXType, this.fromX, width, parentWidth);

		_toX = resolveSize(this.toXType, this.toX, width, parentWidth);

		_fromY = resolveSize(this.fromYType, this.fromY, height, parentHeight);

		_toY = resolveSize(this.toYType, this.toY, height, parentHeight);

		startPoint = new PointF(_fromX, _fromY);
		endPoint = new PointF(_toX, _toY);
		// The control point takes the start's x and the end's y, so the view leaves moving along y
		// and arrives moving along x; halfway with tx=100, ty=200 it sits at (25, 150).
		controlPoint = new PointF(_fromX, _toY);
	}
}
