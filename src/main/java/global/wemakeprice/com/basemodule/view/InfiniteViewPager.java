/*
 * ViewPager that shifts its positions so a wrapping adapter can be paged both ways: setCurrentItem
 * maps a real index into a band starting at 100 times the InfiniteAdapter's real count, and
 * getCurrentItem maps back with a modulo. Setting a non-null adapter jumps to real page 0 without
 * animation. With the flexible attribute its height becomes its tallest child's.
 */
package global.wemakeprice.com.basemodule.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import global.wemakeprice.com.basemodule.R;

/**
 * <p>
 * ViewPager implementation that supports infinitely paging right and left.
 * </p>
 */
public class InfiniteViewPager extends ViewPager {

    private boolean circular = true;
    private boolean flexible;

    /**
     * <p>
     * Creates a <code>ViewPager</code>.
     * </p>
     *
     * @param context a valid <code>Context</code> instance.
     */
    public InfiniteViewPager(final Context context) {
        super(context);
    }

    /**
     * <p>
     * Creates a <code>ViewPager</code>.
     * </p>
     *
     * @param context a valid <code>Context</code> instance.
     * @param attrs   an attributes set.
     */
    public InfiniteViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        final TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.InfiniteViewPager);

        // Defaults to false, and the one-argument constructor leaves it false.
        flexible = typedArray.getBoolean(R.styleable.InfiniteViewPager_flexible,
                false);

        typedArray.recycle();
    }

    /**
     * Start of the band used for real page 0; e.g. 5 real pages give 500, leaving room to page
     * left. Requires a non-null adapter.
     */
    private int getOffsetAmount() {
        if (getAdapter().getCount() == 0 || !(getAdapter() instanceof InfiniteAdapter)) {
            return 0;
        }

        InfiniteAdapter<?> adapter = (InfiniteAdapter<?>) getAdapter();
        return adapter.getRealCount() * 100;
    }

    @Override
    public void setCurrentItem(final int item) {
        setCurrentItem(item, true);
    }

    @Override
    public final void setCurrentItem(final int item, boolean smoothScroll) {
        // An empty adapter gets the item unchanged.
        if (getAdapter().getCount() == 0) {
            super.setCurrentItem(item, smoothScroll);
        } else {
            // For an item below the adapter's count the modulo leaves it unchanged; e.g. 5 real
            // pages and item 2 give super item 502.
            super.setCurrentItem(getOffsetAmount() + (item % getAdapter().getCount()), smoothScroll);
        }
    }

    @Override
    public int getCurrentItem() {
        if (getAdapter().getCount() == 0) {
            return super.getCurrentItem();
        } else {
            // Maps the raw position back to a real page; e.g. 502 % 5 = 2.
            int position = super.getCurrentItem();
            if (getAdapter() instanceof InfiniteAdapter) {
                InfiniteAdapter<?> infiniteAdapter = (InfiniteAdapter<?>) getAdapter();
                return position % infiniteAdapter.getRealCount();
            } else {
                return super.getCurrentItem();
            }
        }
    }

    /**
     * <p>
     * Returns the number of "real" pages.
     * </p>
     *
     * @return the number of real pages.
     */
    public int getRealCount() {
        // Casts without a check, so the adapter must be an InfiniteAdapter.
        return ((InfiniteAdapter<?>) getAdapter()).getRealCount();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec,
                             final int heightMeasureSpec) {
        // Only pages currently added as children are measured; each gets unbounded height and the
        // tallest becomes an exact height.
        int measureSpec = heightMeasureSpec;
        if (flexible) {
            int height = 0;

            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);

                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                        0, MeasureSpec.UNSPECIFIED));

                int h = child.getMeasuredHeight();
                if (h > height) {
                    height = h;
                }
            }

            measureSpec = MeasureSpec.makeMeasureSpec(height,
                    MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, measureSpec);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null) {
            // Runs after the adapter is set so getOffsetAmount sees its count; not animated.
            setCurrentItem(0, false);
        }
    }

}
