/*
 * Builds the rolling gallery's pages on demand. Each position gets a new ResizableImageView, which
 * Glide fills from the matching URL in gallery.imageUrls. The view is added to the pager's
 * container and removed again when the pager drops that page.
 */
package cn.renrito.com.app.ui.common;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import cn.renrito.com.app.R;

/**
 * Pages of the rolling gallery: one image per URL of gallery.imageUrls. Taps are read by
 * GalleryGestureListener.
 */
public final class GalleryAdapter extends PagerAdapter {
	final CustomGallery gallery;

	public GalleryAdapter(CustomGallery gallery, byte unused) {
		this.gallery = gallery;
	}

	@Override
	public final int getCount() {
		// The count is read from the list at call time, so the pager must be notified whenever
		// imageUrls changes.
		return gallery.imageUrls.size();
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		ResizableImageView image = new ResizableImageView(gallery.context);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		// Glide shows and_temp_detail while the image loads and when it fails, and caches the
		// images on disk.
		Glide.with(gallery.context).load(gallery.imageUrls.get(position)).placeholder(R.drawable.and_temp_detail)
				.error(R.drawable.and_temp_detail).diskCacheStrategy(DiskCacheStrategy.ALL).into(image);
		container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return image;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// Each page object is the view itself, which is why instantiateItem returns the image and
		// destroyItem casts it back.
		return view == object;
	}
}
