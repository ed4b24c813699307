package cn.renrito.com.app.ui.root;

import android.graphics.Bitmap;

/**
 * Stores each non-null bitmap as the cell 1 unselected icon. A null keeps the earlier icon or
 * fallback.
 */
public final class Cell1UnselectedTarget extends com.bumptech.glide.h.b.g {

    final MenuIconCache cache;

    public Cell1UnselectedTarget(MenuIconCache cache) {
        super(100, 100);
        this.cache = cache;
    }

    @Override
    public final void a(Object obj, com.bumptech.glide.h.a.d transition) {
        Bitmap resource = (Bitmap) obj;

        if (resource != null) {
            cache.cell1UnselectedIcon = resource;
        }
    }
}
