/*
 * Stand-in for com.antonyt.infiniteviewpager.InfiniteViewPager (InfiniteViewPager library, not
 * served by any registry). Written for this app from its callers: a ViewPager that, with an
 * InfinitePagerAdapter, starts in the middle (100 rounds of real pages in), so it pages without end
 * both ways, and that takes and reports real page indices in setCurrentItem / getCurrentItem.
 */
package com.antonyt.infiniteviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class InfiniteViewPager extends ViewPager {

    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Each new adapter starts on real page 0, in the middle.
        setCurrentItem(0, false);
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (getAdapter() == null || getAdapter().getCount() == 0) {
            super.setCurrentItem(item, smoothScroll);
            return;
        }
        super.setCurrentItem(getOffsetAmount() + (item % getAdapter().getCount()), smoothScroll);
    }

    @Override
    public int getCurrentItem() {
        int position = super.getCurrentItem();
        if (getAdapter() instanceof InfinitePagerAdapter && getAdapter().getCount() != 0) {
            return ((InfinitePagerAdapter) getAdapter()).getRealPosition(position);
        }
        return position;
    }

    private int getOffsetAmount() {
        if (getAdapter() instanceof InfinitePagerAdapter) {
            // 100 rounds back from the start: enough to look endless.
            return ((InfinitePagerAdapter) getAdapter()).getRealCount() * 100;
        }
        return 0;
    }
}
