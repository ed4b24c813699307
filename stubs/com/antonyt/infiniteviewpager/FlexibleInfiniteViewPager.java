/*
 * Stand-in for com.antonyt.infiniteviewpager.FlexibleInfiniteViewPager (fork of the
 * InfiniteViewPager library, not served by any registry). Written for this app from its callers:
 * an InfiniteViewPager whose height follows its tallest page, so it can sit in a wrap_content row.
 */
package com.antonyt.infiniteviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FlexibleInfiniteViewPager extends InfiniteViewPager {

    public FlexibleInfiniteViewPager(Context context) {
        super(context);
    }

    public FlexibleInfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // Before any page exists the given spec is kept.
        if (height > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
