/*
 * Copies the adapter's real position for each position handed to a(int) into
 * CustomGallery.realPosition. The other two callbacks do nothing.
 */
package global.wemakeprice.com.ui.custom_views;

import android.support.v4.view.cf;

public final class CustomGalleryPageListener implements cf {
    final CustomGallery gallery;

    public CustomGalleryPageListener(CustomGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void a(int position) {
        gallery.realPosition = gallery.adapter.getRealPosition(position);
    }

    @Override
    public final void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void b(int state) {

    }
}
