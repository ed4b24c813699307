package cn.renrito.com.app.ui.common;

import android.view.View;

/**
 * The play button: jumps past the images to the first video page.
 */
final class GalleryPlayClickListener implements View.OnClickListener {
	final CustomGallery2 gallery;

	GalleryPlayClickListener(CustomGallery2 gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void onClick(View v) {
		gallery.refresh();
	}
}
