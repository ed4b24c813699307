/*
 * Forwards any click on its view to CustomGallery2.jumpToEnd.
 */
package global.wemakeprice.com.ui.custom_views;

import android.view.View;

public final class CustomGallery2ClickListener implements View.OnClickListener {
    final CustomGallery2 gallery2;

    public CustomGallery2ClickListener(CustomGallery2 gallery2) {
        this.gallery2 = gallery2;
    }

    @Override
    public final void onClick(View v) {
        gallery2.jumpToEnd();
    }
}
