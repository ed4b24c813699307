/*
 * A swipeable gallery of images followed by video pages, with a play button shown when there are
 * videos. setup must run first: it inflates the layout into this frame, looks up the pager, two
 * indicators and the play button, and picks the adapter from the item count. refresh, which jumps
 * to the first video page, uses fields that only setup assigns.
 */
package cn.renrito.com.app.ui.common;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.renrito.com.app.R;

import com.antonyt.infiniteviewpager.FlexibleInfiniteViewPager;
import com.antonyt.infiniteviewpager.InfinitePagerAdapter;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import ru.surfstudio.infinitepageindicator.FlexibleInfiniteCirclePageIndicator;

/**
 * Custom Play Button Added Gallery Class
 * */
public class CustomGallery2 extends FrameLayout {
	
	BaseActivity activity;
	
	// <내부변수>
	private FlexibleInfiniteViewPager viewPager;
	private FlexibleInfiniteCirclePageIndicator indicator;
	ImageView playButton;
	private CirclePageIndicator dotIndicator;

	public ArrayList images;
	public ArrayList videoUrls;
	public ArrayList thumbs;

	/**
	 * The page views, images first and then one FrameLayout per video; GalleryPagerAdapter fills it.
	 */
	public ArrayList viewList = new ArrayList();
	String title;

	// <생성자>
	public CustomGallery2(Context context) {
		super(context);
	}

	public CustomGallery2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// <내부함수>
	public final void refresh() {
		// Images come first in the page list, so item images.size() is the first video page; with
		// 4 images it is item 4.
		viewPager.setCurrentItem(images.size(), false);
		playButton.setVisibility(View.GONE);
	}

	public final void setup(BaseActivity activity, ArrayList images, ArrayList videoUrls, String title) {
		this.activity = activity;
		this.images = images;
		this.videoUrls = videoUrls;
		this.title = title;
		
		// 커스텀 뷰 설정 및 참조 얻기
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View root = null;
		if (inflater != null) {
			root = inflater.inflate(R.layout.custom_view_gallery2, this, true);
		}
		
		if (root != null) {
			viewPager = (FlexibleInfiniteViewPager) root.findViewById(R.id.gallery_item);
			indicator = (FlexibleInfiniteCirclePageIndicator) root.findViewById(R.id.app_pagerIndicator);
			dotIndicator = (CirclePageIndicator) root.findViewById(R.id.app_pagerIndicator2);
			playButton = (ImageView) root.findViewById(R.id.play_bt);
				
			// 비디오 있을 때는 play 버튼을 표시
			if (this.videoUrls.size() == 0) {
				playButton.setVisibility(View.GONE);
			} else {
				playButton.setVisibility(View.VISIBLE);
				playButton.setOnClickListener(new GalleryPlayClickListener(this));
			}
		}
		
		// Example: 2 images and 0 videos total 2, so a plain adapter with the dot indicator is
		// used; 2 images and 1 video total 3, so the pager is wrapped in InfinitePagerAdapter with
		// the flexible indicator.
		if ((images.size() + this.videoUrls.size()) < 3) {
			// 아이템이 3개 미만일 때는 인피니트 어뎁터를 사용하지 않는다
			viewPager.setAdapter(new GalleryPagerAdapter(this));
			indicator.setVisibility(View.GONE);
			
			if ((images.size() + this.videoUrls.size()) == 1) {
				// A single page needs no dots.
				dotIndicator.setVisibility(View.GONE);
			} else {
				dotIndicator.setVisibility(View.VISIBLE);
				dotIndicator.setOnPageChangeListener(pageListener);
			}
			
			dotIndicator.setSnap(false);
			dotIndicator.setViewPager(viewPager);
		} else {
			viewPager.setAdapter(new InfinitePagerAdapter(new GalleryPagerAdapter(this)));
			indicator.setOnPageChangeListener(pageListener);
			indicator.setSnap(false);
			indicator.setViewPager(viewPager);
		}

		// Fewer than 5 pages keep one page on each side in memory, 5 or more keep three.
		if (images.size() + this.videoUrls.size() < 5) {
			viewPager.setOffscreenPageLimit(1);	
		} else {
			viewPager.setOffscreenPageLimit(3);	
		}
		viewPager.setCurrentItem(0, false);
	}
	
	// <편의변수>
	private ViewPager.OnPageChangeListener pageListener = new GalleryPageListener(this);

}
