/*
 * Image view that, once it holds a drawable, takes the full width its parent offers and derives
 * its height from the drawable's aspect ratio; with no drawable it measures like a plain image
 * view.
 */
package cn.renrito.com.app.ui.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class ResizableImageView extends AppCompatImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Your drawable associated with this view
        Drawable d = getDrawable();
        if (d != null) {
            // The size part of the width spec is used whatever its mode; e.g. width 1080 with a
            // 400x300 drawable gives height ceil(1080 * 300 / 400) = 810.
            int parentWidth = MeasureSpec.getSize(widthMeasureSpec);

            // Full width, height follows the drawable's aspect ratio
            setMeasuredDimension(parentWidth,
                    (int) Math.ceil((float) parentWidth * d.getIntrinsicHeight() / d.getIntrinsicWidth()));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
