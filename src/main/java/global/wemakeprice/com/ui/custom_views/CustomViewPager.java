/*
 * A ViewPager whose swiping can be switched off. Both touch entry points return false while paging
 * is disabled, so the pager neither intercepts nor reacts to drags.
 */
package global.wemakeprice.com.ui.custom_views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {

	private boolean pagingEnabled;

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Paging starts enabled; only setPagingEnabled changes it.
		pagingEnabled = true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (this.pagingEnabled) {
			return super.onInterceptTouchEvent(event);
		}
		else {
			// Not intercepting leaves the gesture with the child pages.
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (this.pagingEnabled) {
			return super.onTouchEvent(event);
		}
		else {
			// Returning false also means no later events of this gesture come here.
			return false;
		}

	}

	public void setPagingEnabled(boolean enabled) {
		pagingEnabled = enabled;
	}
}
