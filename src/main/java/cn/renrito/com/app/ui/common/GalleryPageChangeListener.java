package cn.renrito.com.app.ui.common;

import android.support.v4.view.ViewPager;

/**
 * Keeps the rolling gallery's currentIndex on the real page shown by the endless pager.
 */
public final class GalleryPageChangeListener implements ViewPager.OnPageChangeListener {
	final CustomGallery gallery;

	public GalleryPageChangeListener(CustomGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void onPageSelected(int position) {
		gallery.currentIndex = gallery.infiniteAdapter.getRealPosition(position);
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}
}
