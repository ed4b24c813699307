/*
 * A frame meant to hold an infinite view pager of images that turns its pages automatically. The
 * handler, built with this view as its MessageCallback, delivers message flipWhat after
 * flipInterval (3000 ms); each handleMessage moves the pager one page on and posts the next
 * message, so one chain keeps running until setAutoFlicking(false) removes it, as
 * onDetachedFromWindow does. Flicking starts on attach and only when imageUrls has two or more
 * entries.
 */
package cn.renrito.com.app.ui.common;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.widget.FrameLayout;

import com.antonyt.infiniteviewpager.FlexibleInfiniteViewPager;
import com.antonyt.infiniteviewpager.InfinitePagerAdapter;

import java.util.ArrayList;

import cn.renrito.com.app.ui.model.RollingList;
import ru.surfstudio.infinitepageindicator.FlexibleInfiniteCirclePageIndicator;

/**
 * 
 * 이미지 갤러리 클래스
 */
public class CustomGallery extends FrameLayout implements MessageCallback {

	// ------------------------------------------------------------------
	// <내부변수>
	// ------------------------------------------------------------------
	
	/**
	 * 뷰페이져
	 */
	public FlexibleInfiniteViewPager viewPager;

	/**
	 * 어뎁터
	 */
	public InfinitePagerAdapter infiniteAdapter;
	
	/**
	 * 인디케이터
	 */
	public FlexibleInfiniteCirclePageIndicator pageIndicator;

	/**
	 * 제스쳐 디텍터
	 */
	public GestureDetector gestureDetector;
	
	/**
	 * 현재 포지션
	 */
	public int currentIndex;
	
	int count;
	
	/**
	 * 베이스액티비티
	 */
	public BaseActivity context;
	
	/**
	 * 자동 스크롤시에 사용
	 */
	private int flipWhat = 0;
	
	/**
	 * 자동 스크롤 간격
	 */
	private int flipInterval = 3000;
	
	/**
	 *  데이터 리스트
	 */
	RollingList rollingDataList;
	
	/**
	 * 갤러리 아이템
	 */
	public ArrayList<String> imageUrls = new ArrayList<String>();
	
	/**
	 * 핸들러
	 */
	private ActivityHandler handler = new ActivityHandler(this);

	// ------------------------------------------------------------------
	// <생성자>
	// ------------------------------------------------------------------

	public CustomGallery(Context context) {
		super(context);
	}

	public CustomGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	// ------------------------------------------------------------------
	// <디스패치>
	// ------------------------------------------------------------------
	
	@Override
	public final void handleMessage(Message msg) {
		if (imageUrls.size() >= 2) {
			// Wraps to the first page: with 3 URLs, current item 2 gives 3, which equals the size
			// and becomes 0.
			int updatePage = viewPager.getCurrentItem() + 1;
			
			if (updatePage == imageUrls.size()) {
				updatePage = 0;
			}
			
			viewPager.setCurrentItem(updatePage, false);
			// Re-posting here is what keeps the rotation going; with fewer than two URLs the chain
			// stops.
			handler.sendEmptyMessageDelayed(flipWhat, flipInterval);
		}
	}
		
	// ------------------------------------------------------------------
	// <편의 함수>
	// ------------------------------------------------------------------
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Takes effect only if imageUrls already holds two or more entries at attach time.
		setAutoFlicking(true);
	}
	
	@Override
	protected void onDetachedFromWindow() {
		// Removing the pending flip before detaching stops the handler from turning a pager that
		// is off screen.
		setAutoFlicking(false);
		super.onDetachedFromWindow();
	}
	
	/**
	 * 섬네일 자동 스크롤 여부 설정
	 * @param enabled
	 */		
	public void setAutoFlicking(boolean enabled) {
		if (imageUrls.size() < 2) {
			enabled = false;
		}
		if (enabled) {
			// Removing first keeps at most one pending flip, so calling this twice does not double
			// the speed.
			handler.removeMessages(flipWhat);
			handler.sendEmptyMessageDelayed(flipWhat, flipInterval);
		} else {
			handler.removeMessages(flipWhat);
		}
	}
		
	/**
	 * 롤링 데이터 설정
	 * @param setRollingDataList
	 */		
	public void setRollingDataList(RollingList setRollingDataList) {
		rollingDataList = setRollingDataList;
	}	
}
