/*
 * Glide target that stores a loaded bitmap as the unselected icon for cell 1 in MenuIconCache,
 * which RootFragmentActivity reads when it redraws the bottom menu.
 */
package cn.renrito.com.app.ui.root;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public final class Cell1UnselectedTarget extends SimpleTarget<Bitmap> {

    final MenuIconCache cache;

    public Cell1UnselectedTarget(MenuIconCache cache) {
        super(100, 100);
        this.cache = cache;
    }

    @Override
    public final void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        // A null result leaves the field unchanged, so the bundled drawable fallback stays in use.
        if (resource != null) {
            cache.cell1UnselectedIcon = resource;
        }
    }
}
