package cn.renrito.com.app.ui.common;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.detailView.MediaChromeClient;

/**
 * Pages of the detail gallery: one image per entry of gallery.images, then one FrameLayout
 * holding a MediaWebView (id mediaview) per video URL, whose full-screen request opens
 * MediaFullScreenActivity. The pages are made once and kept in gallery.viewList, where the detail
 * screen pauses and resumes the videos.
 */
final class GalleryPagerAdapter extends PagerAdapter {
	final CustomGallery2 gallery;

	GalleryPagerAdapter(CustomGallery2 gallery) {
		this.gallery = gallery;
		gallery.viewList.clear();
		for (int i = 0; i < gallery.images.size(); i++) {
			ImageView image = new ImageView(gallery.activity);
			image.setScaleType(ImageView.ScaleType.FIT_CENTER);
			Glide.with(gallery.activity).load((String) gallery.images.get(i)).placeholder(R.drawable.and_temp_detail)
					.error(R.drawable.and_temp_detail).diskCacheStrategy(DiskCacheStrategy.ALL).into(image);
			gallery.viewList.add(image);
		}
		for (int i = 0; i < gallery.videoUrls.size(); i++) {
			FrameLayout frame = new FrameLayout(gallery.activity);
			MediaWebView media = new MediaWebView(gallery.activity);
			media.setId(R.id.mediaview);
			frame.addView(media, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			media.setWebChromeClient(new MediaChromeClient(gallery.activity, (String) gallery.videoUrls.get(i)));
			media.loadUrl((String) gallery.videoUrls.get(i));
			gallery.viewList.add(frame);
		}
	}

	@Override
	public final int getCount() {
		return gallery.viewList.size();
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		View page = (View) gallery.viewList.get(position);
		// With the endless adapter a page may still sit in the pager from its last round.
		if (page.getParent() != null) {
			((ViewGroup) page.getParent()).removeView(page);
		}
		container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return page;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
