/*
 * A looping frame-animation spinner drawn as the background of an image view. show makes it
 * visible, fades it in and starts the frames; hide fades it out over 1200 ms and posts message 0
 * on a handler built with this view as its MessageCallback, whose handleMessage stops the frames
 * and sets the view GONE. dismiss, stop and setTransparent all just call hide.
 */
package cn.renrito.com.app.ui.common;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.renrito.com.app.R;

public class CommonProgressV1 extends ImageView implements MessageCallback {

	// ------------------------------------------------------------------
	// <내부변수>
	// ------------------------------------------------------------------
	/**
	 * 애니메이션
	 */
	private AnimationDrawable animation;
	
	/**
	 * 핸들러
	 */
	private ActivityHandler handler = new ActivityHandler(this);

	// ------------------------------------------------------------------
	// <생성자>
	// ------------------------------------------------------------------

	public CommonProgressV1(Context context) {
		super(context);
		initView();
	}

	public CommonProgressV1(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public CommonProgressV1(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	// ------------------------------------------------------------------
	// <편의 함수>
	// ------------------------------------------------------------------

	/**
	 * 애니메이션 설정
	 */
	private void initView() {
		setBackgroundResource(R.drawable.anima_progress);
		// The cast relies on anima_progress being an animation-list drawable; animation is shared
		// by show and handleMessage.
		animation = (AnimationDrawable) getBackground();
	}
	
	/**
	 * 프로그레스를 숨긴다.
	 */
	public final void hide() {
		animate().alpha(0.0f).setDuration(1200);
		// The delay equals the fade length, so the view goes GONE right as it reaches alpha 0.
		handler.sendEmptyMessageDelayed(0, 1200);
	}
	
	/**
	 * Same as hide, under the names the screens use when a load ends.
	 */
	public final void dismiss() {
		hide();
	}

	public final void stop() {
		hide();
	}

	public final void setTransparent() {
		hide();
	}

	/**
	 * 핸들러 콜백
	 */
	@Override
	public final void handleMessage(Message msg) {
		animation.stop();
		clearAnimation();
		setVisibility(View.GONE);
	}

	// ------------------------------------------------------------------
	// <공개 함수>
	// ------------------------------------------------------------------
	
	/**
	 * 프로그레스를 보여준다.
	 * @param animate
	 */
	public final void show(boolean animate) {
		// Cancels a hide still pending, so a show 500 ms after hide is not made GONE 700 ms later.
		handler.removeMessages(0);
		setVisibility(View.VISIBLE);
		if (animate) {
			animate().alpha(1.0f).setDuration(300);
		} else {
			animate().alpha(1.0f);
		}
		animation.start();
	}
	
}
