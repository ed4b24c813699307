/*
 * Draws a filled, anti-aliased circle in the R.color.black colour, centred at (radius, radius), so
 * a radius r touches the view's top and left edges. The radius starts at zero, which draws nothing
 * visible, until something sets it; construction registers a global layout listener that receives
 * this view.
 */
package cn.renrito.com.app.ui.detailView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import cn.renrito.com.app.R;

public class CircleView extends View {
    private Paint paint;

    float radius;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.black));
        paint.setAntiAlias(true);

        ViewTreeObserver vto = getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new CircleLayoutListener(this));
    }

    static void removeLayoutListener(CircleView view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With radius 20, the circle spans 0 to 40 on both axes.
        canvas.drawCircle(radius, radius, radius, paint);
    }
}
