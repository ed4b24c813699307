/*
 * Shows the gallery's overlay on image pages and hides it on pages past the images, judged by the
 * position taken modulo the page-view count.
 */
package global.wemakeprice.com.ui.custom_views;

import android.support.v4.view.cf;
import android.view.View;

final class CustomGallery2PageListener implements cf {
    final CustomGallery2 gallery2;

    CustomGallery2PageListener(CustomGallery2 gallery2) {
        this.gallery2 = gallery2;
    }

    @Override
    public final void a(int position) {
        // Does nothing until the gallery's pageViews list is set.
        if (gallery2.pageViews != null) {
            // For example, with 3 URLs and 4 page views, position 7 gives 3, so the overlay is
            // hidden, while position 5 gives 1 and it shows.
            if (position % gallery2.pageViews.size() >= gallery2.imageUrls.size()) {
                gallery2.overlayView.setVisibility(View.GONE);
            } else {
                gallery2.overlayView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void b(int state) {
    }
}
