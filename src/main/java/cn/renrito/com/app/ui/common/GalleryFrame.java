/*
 * A frame that always measures itself as a square as wide as the screen, e.g. 1080 by 1080 on a
 * screen 1080 pixels wide.
 */
package cn.renrito.com.app.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.renrito.com.app.util2.CommonUtil;

/**
 * 이미지 갤러리의 프레임을 정방향으로 자동 잡아주기 위한 클래스
 * */
public class GalleryFrame extends FrameLayout {

	public GalleryFrame(Context context) {
		super(context);
	}

	public GalleryFrame(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GalleryFrame(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		// The cast needs the view to be hosted by a BaseActivity; children keep the sizes super
		// measured.
		setMeasuredDimension(CommonUtil.getScreenSize((BaseActivity) getContext()).x, CommonUtil.getScreenSize((BaseActivity) getContext()).x);
	}

}
