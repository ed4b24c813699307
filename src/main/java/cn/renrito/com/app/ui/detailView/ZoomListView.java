package cn.renrito.com.app.ui.detailView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ListView;

/**
 * List of the zoom screen that can be pinched up to twice its size. ZoomScaleListener keeps the
 * scale between 1 and 2 and the translation that holds the pinch focus still; the rows are drawn
 * through that scale and translation.
 */
public class ZoomListView extends ListView {
	private ScaleGestureDetector scaleDetector;
	float scaleFactor = 1.0f;
	float foucsX;
	float foucsY;
	float transX;
	float transY;

	public ZoomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// The focus is the middle of the two fingers of a pinch.
		if (ev.getPointerCount() == 2) {
			foucsX = (ev.getX(0) + ev.getX(1)) / 2.0f;
			foucsY = (ev.getY(0) + ev.getY(1)) / 2.0f;
		}
		scaleDetector.onTouchEvent(ev);
		return super.onTouchEvent(ev);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		canvas.save();
		canvas.translate(transX, transY);
		canvas.scale(scaleFactor, scaleFactor);
		super.dispatchDraw(canvas);
		canvas.restore();
	}
}
