package global.wemakeprice.com.basemodule.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import global.wemakeprice.com.basemodule.R;

/**
 * 원형 doth
 */
public class InfiniteCirclePageIndicator extends View implements PageIndicatorListener {

    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, so every dot is drawn with smoothed edges.
     */
    private final Paint pagePaint = new Paint(1);

    private final Paint strokePaint = new Paint(1);
    private final Paint fillPaint = new Paint(1);

    private int scrollState;
    private boolean centered;
    private boolean snap;

    private InfiniteViewPager viewPager;

    private int currentPage;
    private int snapPosition;

    private float radius;
    private float positionOffset;

    private int orientation;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public InfiniteCirclePageIndicator(final Context context) {
        this(context, null);
    }

    public InfiniteCirclePageIndicator(final Context context,
                                       final AttributeSet attrs) {
        this(context, attrs, R.attr.vpiCirclePageIndicatorStyle);
    }

    public InfiniteCirclePageIndicator(final Context context,
                                       final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // The layout editor preview skips all resource and attribute loading. viewPager stays null
        // there, so onDraw draws nothing.
        if (isInEditMode()) {
            return;
        }

        final Resources res = getResources();
        final int defaultPageColor = ContextCompat.getColor(context,
                R.color.default_circle_indicator_page_color);
        final int defaultFillColor = ContextCompat.getColor(context,
                R.color.default_circle_indicator_fill_color);
        final int defaultOrientation = res
                .getInteger(R.integer.default_circle_indicator_orientation);
        final int defaultStrokeColor = ContextCompat.getColor(context,
                R.color.default_circle_indicator_stroke_color);
        final float defaultStrokeWidth = res
                .getDimension(R.dimen.default_circle_indicator_stroke_width);
        final float defaultRadius = res
                .getDimension(R.dimen.default_circle_indicator_radius);
        final boolean defaultCentered = res
                .getBoolean(R.bool.default_circle_indicator_centered);
        final boolean defaultSnap = res
                .getBoolean(R.bool.default_circle_indicator_snap);

        // Retrieve styles attributes
        final TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CirclePageIndicator, defStyle, 0);

        centered = typedArray.getBoolean(R.styleable.CirclePageIndicator_centered,
                defaultCentered);
        orientation = typedArray.getInt(R.styleable.CirclePageIndicator_android_orientation,
                defaultOrientation);

        pagePaint.setStyle(Paint.Style.FILL);
        pagePaint.setColor(typedArray.getColor(R.styleable.CirclePageIndicator_pageColor,
                defaultPageColor));

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(typedArray.getColor(R.styleable.CirclePageIndicator_strokeColor,
                defaultStrokeColor));
        strokePaint.setStrokeWidth(typedArray.getDimension(
                R.styleable.CirclePageIndicator_strokeWidth, defaultStrokeWidth));

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(typedArray.getColor(R.styleable.CirclePageIndicator_fillColor, defaultFillColor));

        radius = typedArray.getDimension(R.styleable.CirclePageIndicator_radius, defaultRadius);

        snap = typedArray.getBoolean(R.styleable.CirclePageIndicator_snap, defaultSnap);

        // The background is applied only when the style supplies one; otherwise the background set
        // by the View constructor is kept.
        final Drawable background = typedArray
                .getDrawable(R.styleable.CirclePageIndicator_android_background);
        if (background != null) {
            setBackground(background);
        }

        // Recycle only after the last read from typedArray; values cannot be read after this.
        typedArray.recycle();

    }

    /**
     * Size along the long axis: each dot takes 2r and each gap r, plus 1 to absorb rounding. For
     * example, 5 pages with r=4 and no padding give 40+16+1=57. For a vertical indicator this
     * receives the height spec.
     */
    private int measureWidth(final int measureSpec) {
        final int mode = MeasureSpec.getMode(measureSpec);
        final int width = MeasureSpec.getSize(measureSpec);

        // Without a bound pager there is no count, so the spec size is used as is.
        if (mode == MeasureSpec.EXACTLY || viewPager == null) {
            // We were told how big to be
            return width;
        }

        // Calculate the width according the views count
        final int count = ((InfiniteAdapter) viewPager.getAdapter()).getRealCount();
        int circleWidth = (int) (getPaddingLeft() + getPaddingRight()
                + (count * 2 * radius) + (count - 1) * radius + 1);

        // Respect AT_MOST value if that was what is called for by
        // measureSpec
        if (mode == MeasureSpec.AT_MOST) {
            circleWidth = Math.min(circleWidth, width);
        }

        return circleWidth;
    }

    /**
     * Size across the short axis is one dot diameter plus padding plus 1. For example, r=4 with
     * 3+3 padding gives 8+6+1=15.
     */
    private int measureHeight(final int measureSpec) {
        final int mode = MeasureSpec.getMode(measureSpec);
        final int height = MeasureSpec.getSize(measureSpec);

        if (mode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            return height;
        }

        // Measure the height
        final int padding = (int) (0.5f + getPaddingTop() + getPaddingBottom());
        final int measuredHeight = (int) (2 * radius + padding + 1);

        // Respect AT_MOST value if that was what is called for by
        // measureSpec
        if (mode == MeasureSpec.AT_MOST) {
            return Math.min(measuredHeight, height);
        }

        return measuredHeight;
    }

    @Override
    public final void onPageSelected(final int position) {
        // With snap, the fill dot moves only on selection. Without snap, onPageScrolled already
        // tracks currentPage, so selection only updates it while idle.
        if (snap || scrollState == ViewPager.SCROLL_STATE_IDLE) {
            // getRealPosition maps the pager's offset position back to a real page index.
            currentPage = ((InfiniteAdapter) viewPager.getAdapter())
                    .getRealPosition(position);
            // snapPosition is what onDraw uses when snap is on.
            snapPosition = currentPage;
            invalidate();
        }

        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public final void onPageScrolled(final int position,
                                     final float positionOffset, final int positionOffsetPixels) {

        // This is called repeatedly during a drag. currentPage is the real index of the page at
        // the left edge, and positionOffset is the 0..1 fraction toward the next page.
        currentPage = ((InfiniteAdapter) viewPager.getAdapter())
                .getRealPosition(position);
        this.positionOffset = positionOffset;
        invalidate();

        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset,
                    positionOffsetPixels);
        }
    }

    @Override
    public final void onPageScrollStateChanged(final int state) {
        // onPageSelected reads this to decide whether to move the fill dot.
        scrollState = state;

        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    /**
     * <p>
     * Returns the fill color.
     * </p>
     *
     * @return the fill color.
     */
    public int getFillColor() {
        return fillPaint.getColor();
    }

    /**
     * <p>
     * Returns the orientation.
     * </p>
     *
     * @return the orientation.
     */
    public int getOrientation() {
        return orientation;
    }

    public int getPageColor() {
        return pagePaint.getColor();
    }

    /**
     * <p>
     * Returns the radius of the circles.
     * </p>
     *
     * @return the radius of the circles.
     */
    public float getRadius() {
        return radius;
    }

    /**
     * <p>
     * Returns the stroke color.
     * </p>
     *
     * @return the stroke color.
     */
    public int getStrokeColor() {
        return strokePaint.getColor();
    }

    /**
     * <p>
     * Returns the stroke width.
     * </p>
     *
     * @return the stroke width.
     */
    public float getStrokeWidth() {
        return strokePaint.getStrokeWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (viewPager == null) {
            return;
        }
        final int count = ((InfiniteAdapter) viewPager.getAdapter()).getRealCount();
        if (count == 0) {
            return;
        }

        // After the adapter shrinks, the saved page can be past the end. In that case the pager
        // moves to the last page and this frame is skipped; setCurrentItem invalidates, so the
        // next draw uses the new page.
        if (currentPage >= count) {
            setCurrentItem(count - 1);
            return;
        }

        int longSize;
        int longPaddingBefore;
        int longPaddingAfter;
        int shortPaddingBefore;
        if (orientation == LinearLayout.HORIZONTAL) {
            longSize = getWidth();
            longPaddingBefore = getPaddingLeft();
            longPaddingAfter = getPaddingRight();
            shortPaddingBefore = getPaddingTop();
        } else {
            longSize = getHeight();
            longPaddingBefore = getPaddingTop();
            longPaddingAfter = getPaddingBottom();
            shortPaddingBefore = getPaddingLeft();
        }

        // Centre-to-centre spacing is 3r: one diameter plus one radius of gap.
        final float threeRadius = radius * 3;
        final float shortOffset = shortPaddingBefore + radius;
        float longOffset = longPaddingBefore + radius;
        if (centered) {
            // This shifts the row to the middle of the free space. For example, 100px free, 5 dots
            // and r=4 give 50 - 5*12/2 = 20px extra.
            longOffset += ((longSize - longPaddingBefore - longPaddingAfter) / 2.0f)
                    - ((count * threeRadius) / 2.0f);
        }

        float dX;
        float dY;

        // The unfilled dot shrinks by half the stroke width so the fill sits inside the stroke.
        // For example, r=4 with stroke 2 gives 3.
        float pageFillRadius = radius;
        if (strokePaint.getStrokeWidth() > 0) {
            pageFillRadius -= strokePaint.getStrokeWidth() / 2.0f;
        }

        // Draw stroked circles
        for (int iLoop = 0; iLoop < count; iLoop++) {
            float drawLong = longOffset + (iLoop * threeRadius);
            if (orientation == LinearLayout.HORIZONTAL) {
                dX = drawLong;
                dY = shortOffset;
            } else {
                dX = shortOffset;
                dY = drawLong;
            }
            // Only paint fill if not completely transparent
            if (pagePaint.getAlpha() > 0) {
                canvas.drawCircle(dX, dY, pageFillRadius, pagePaint);
            }

            // Only paint stroke if a stroke width was non-zero
            if (pageFillRadius != radius) {
                canvas.drawCircle(dX, dY, radius, strokePaint);
            }
        }

        // Draw the filled circle according to the current scroll
        float cx = (snap ? snapPosition : currentPage) * threeRadius;
        // On the last real page no offset is added, so the dot does not slide past the last circle
        // toward the wrap-around. It jumps to the first circle on selection. For example, page 2
        // of 5 at offset 0.5 with r=4 gives cx = 24 + 6 = 30.
        if (!snap && (((InfiniteAdapter) viewPager.getAdapter())
                .getRealCount() - 1) != currentPage) {
            cx += positionOffset * threeRadius;
        }
        if (orientation == LinearLayout.HORIZONTAL) {
            dX = longOffset + cx;
            dY = shortOffset;
        } else {
            dX = shortOffset;
            dY = longOffset + cx;
        }
        canvas.drawCircle(dX, dY, radius, fillPaint);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec,
                             final int heightMeasureSpec) {
        // For vertical, the specs swap: the width spec is measured as the short axis and the
        // height spec as the long axis.
        if (orientation == LinearLayout.HORIZONTAL) {
            setMeasuredDimension(measureWidth(widthMeasureSpec),
                    measureHeight(heightMeasureSpec));
        } else {
            setMeasuredDimension(measureHeight(widthMeasureSpec),
                    measureWidth(heightMeasureSpec));
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Both fields get the restored page so snap and non-snap modes start on the same dot.
        currentPage = savedState.currentPage;
        snapPosition = savedState.currentPage;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState savedState = new SavedState(superState);
        savedState.currentPage = currentPage;
        return savedState;
    }

    /**
     * <p>
     * Sets the value for whether the page should be centered.
     * </p>
     *
     * @param centered the value for whether the page should be centered.
     */
    public void setCentered(boolean centered) {
        this.centered = centered;
        invalidate();
    }

    /**
     * <p>
     * Sets the current item.
     * </p>
     *
     * @param item the index of the current item.
     */
    public void setCurrentItem(final int item) {
        // A pager must be bound first through setViewPager.
        if (viewPager == null) {
            throw new IllegalStateException(
                    "ViewPager has not been bound.");
        }
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    /**
     * <p>
     * Sets the fill color.
     * </p>
     *
     * @param fillColor the fill color.
     */
    public void setFillColor(final int fillColor) {
        fillPaint.setColor(fillColor);
        invalidate();
    }

    /**
     * <p>
     * Sets the page change listener.
     * </p>
     *
     * @param listener the page change listener.
     */
    public void setOnPageChangeListener(
            final ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /**
     * <p>
     * Sets the orientation of the view.
     * </p>
     *
     * @param orientation the orientation of the view.
     */
    public void setOrientation(final int orientation) {
        // Only the LinearLayout orientation constants are accepted. A layout is requested because
        // onMeasure swaps axes by orientation.
        switch (orientation) {
            case LinearLayout.HORIZONTAL:
            case LinearLayout.VERTICAL:
                this.orientation = orientation;
                requestLayout();
                break;

            default:
                throw new IllegalArgumentException(
                        "Orientation must be either HORIZONTAL or VERTICAL.");
        }
    }

    /**
     * <p>
     * Sets the page fill color.
     * </p>
     *
     * @param pageColor the page fill color.
     */
    public void setPageColor(final int pageColor) {
        pagePaint.setColor(pageColor);
        invalidate();
    }

    /**
     * <p>
     * Sets the radius of the circles.
     * </p>
     *
     * @param radius a radius value.
     */
    public void setRadius(final float radius) {
        this.radius = radius;
        invalidate();
    }

    /**
     * <p>
     * Sets the value of the snap.
     * </p>
     *
     * @param snap the value of the snap.
     */
    public void setSnap(final boolean snap) {
        this.snap = snap;
        invalidate();
    }

    /**
     * <p>
     * Sets the stroke color.
     * </p>
     *
     * @param strokeColor the stroke color.
     */
    public void setStrokeColor(final int strokeColor) {
        strokePaint.setColor(strokeColor);
        invalidate();
    }

    /**
     * <p>
     * Sets the stroke width.
     * </p>
     *
     * @param strokeWidth the stroke width.
     */
    public void setStrokeWidth(final float strokeWidth) {
        strokePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    /**
     * <p>
     * Sets the view pager.
     * </p>
     *
     * @param view the view pager.
     */
    public void setViewPager(final ViewPager view) {
        // Rebinding the same pager does nothing.
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            viewPager.a(null);
        }
        // The adapter must already be set. Measuring and drawing cast the pager to
        // InfiniteViewPager and its adapter to InfiniteAdapter, so other types fail with
        // ClassCastException.
        if (view.getAdapter() == null) {
            throw new IllegalStateException(
                    "ViewPager does not have adapter instance.");
        }

        viewPager = (InfiniteViewPager) view;
        viewPager.a(this);
        invalidate();
    }
}
