/*
 * Passes each touch to the gallery's gesture detector, pauses auto-advance while a finger is down
 * and restarts it on release.
 */
package global.wemakeprice.com.ui.custom_views;

import android.view.MotionEvent;
import android.view.View;

public final class CustomGalleryTouchListener implements View.OnTouchListener {
    final CustomGallery gallery;

    public CustomGalleryTouchListener(CustomGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        gallery.gestureDetector.onTouchEvent(event);

        // The raw action is compared, so move, cancel and every other non-up event stop the cycle.
        // Only ACTION_UP restarts it, with a fresh 3-second delay.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            gallery.setAutoFlicking(true);
        } else {
            gallery.setAutoFlicking(false);
        }

        // Returns false, so the touched view still handles the event itself.
        return false;
    }
}
