/*
 * A FrameLayout that always measures as a square as wide as the display, whatever size its parent
 * offers.
 */
package global.wemakeprice.com.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.util.DisplayUtil;

public class GalleryFrame extends FrameLayout {
    public GalleryFrame(Context context) {
        super(context);
    }

    public GalleryFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GalleryFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // square frame: both sides take the display width
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass pass still runs so the children are measured; only the frame's own size
        // is replaced afterwards.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The context must be a BaseActivity or the cast throws. On a 1080-pixel-wide display the
        // frame is 1080 by 1080.
        setMeasuredDimension(DisplayUtil.getDisplaySize((BaseActivity) getContext()).x, DisplayUtil.getDisplaySize((BaseActivity) getContext()).x);
    }
}
