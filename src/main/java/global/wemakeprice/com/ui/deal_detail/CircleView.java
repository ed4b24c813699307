/*
 * Draws a filled, anti-aliased circle in the wmp_black color whose radius is half the view's
 * measured width, captured once after the first layout pass. Until that pass runs, radius is 0 and
 * onDraw draws nothing visible.
 */
package global.wemakeprice.com.ui.deal_detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import cn.renrito.com.app.R;

public class CircleView extends View {
    private Paint paint = new Paint();

    /**
     * Set only by the one-shot layout listener below; read as both the centre coordinates and the
     * radius in onDraw.
     */
    float radius;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // setting the color and anti-aliasing.
        paint.setColor(ContextCompat.getColor(context, R.color.wmp_black));
        paint.setAntiAlias(true);

        getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public final void onGlobalLayout() {
                        // The listener removes itself, so radius reflects only the first layout;
                        // later size changes do not update it.
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // Integer division happens before the float conversion: a width of 45
                        // gives 22, so the circle is centred at (22, 22). Height is ignored, so a
                        // view taller or shorter than it is wide gets a circle sized by width
                        // alone.
                        radius = getMeasuredWidth()/2;
                    }
                });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(radius, radius, radius, paint);
    }
}
