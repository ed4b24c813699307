/*
 * Supplies the home pager's pages straight from the fragment's itemViews, so its count follows
 * that list.
 */
package cn.renrito.com.app.ui.home;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.renrito.com.app.ui.item_list_layout.ItemListLayout;

import java.util.ArrayList;

final class PageAdapter extends PagerAdapter {
    final HomeFragment owner;
    private boolean initialized = false;

    PageAdapter(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final int getCount() {
        return owner.itemViews.size();
    }

    // All pages are added to the container once, on the first call
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Every view is added up front, and destroyItem is empty, so pages stay in the container;
        // the flag belongs to each adapter, and refreshTabs builds a new one each time.
        if (!this.initialized) {
            for (ItemListLayout view : (ArrayList<ItemListLayout>) owner.itemViews) {
                container.addView(view);
            }
            this.initialized = true;
        }
        return (ItemListLayout) owner.itemViews.get(position);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public final boolean isViewFromObject(View v, Object obj) {
        // instantiateItem returns the view itself, so a page is identified by equality with its
        // view.
        return v.equals(obj);
    }
}
