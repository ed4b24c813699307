/*
 * Full-screen image viewer opened with a list of image URLs and a start index. It slides up on
 * open and down on close. onSlideOffset switches pager swiping off once the slide offset passes
 * 1.2.
 */
package global.wemakeprice.com.ui.custom_views;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.BaseActivity;

import com.viewpagerindicator.CirclePageIndicator;

import global.wemakeprice.com.basemodule.view.SlideOffsetListener;

import java.util.ArrayList;

public class ImageViewerActivity extends BaseActivity implements SlideOffsetListener {

	@BindView(R.id.image_pager) CustomViewPager mImagePager;
	@BindView(R.id.indicator) CirclePageIndicator mIndicator;
	ArrayList<String> imageUrls;

	/**
	 * Bound to the close button; the exit animation comes from finish.
	 */
	@OnClick(R.id.x)
	public void onClick() {
		finish();
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_image_viewer;
	}
	
	@Override
	public void finish() {
		super.finish();
		// Any close path, including the close button, ends with the slide-down exit.
		overridePendingTransition(R.anim.no_anime, R.anim.slide_down);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// The extra is required: every later line calls size() on this list.
		imageUrls = getIntent().getStringArrayListExtra("extra_image_list");
		
		mImagePager.setAdapter(new ImageViewerAdapter(this));
		// Defaults to the first image when no start index is given; the adapter is set first so
		// the index has pages to select.
		mImagePager.setCurrentItem(getIntent().getIntExtra("extra_position", 0));
		// Keeps every image page alive, so swiping back never rebuilds one.
		mImagePager.setOffscreenPageLimit(imageUrls.size());
		mIndicator.setViewPager(mImagePager);
		
		// A dot row for a single image is hidden.
		if (imageUrls.size() == 1) {
			mIndicator.setVisibility(View.GONE);
		}
		
		overridePendingTransition(R.anim.slide_up, R.anim.no_anime);
	}

	@Override
	public final void onSlideOffset(float slideOffset) {
		// Example: an offset of 1.0 keeps swiping on, while 1.5 turns it off.
		if (slideOffset <= 1.2f) {
			mImagePager.setPagingEnabled(true);
		} else {
			mImagePager.setPagingEnabled(false);
		}
	}
}
