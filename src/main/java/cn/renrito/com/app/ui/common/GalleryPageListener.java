package cn.renrito.com.app.ui.common;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shows the play button on the image pages of a gallery with videos and hides it on the video
 * pages.
 */
final class GalleryPageListener implements ViewPager.OnPageChangeListener {
	final CustomGallery2 gallery;

	GalleryPageListener(CustomGallery2 gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void onPageSelected(int position) {
		// The endless pager reports positions past the page count; the remainder is the page.
		int page = position % gallery.viewList.size();
		if (gallery.videoUrls.size() != 0 && page < gallery.images.size()) {
			gallery.playButton.setVisibility(View.VISIBLE);
		} else {
			gallery.playButton.setVisibility(View.GONE);
		}
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}
}
