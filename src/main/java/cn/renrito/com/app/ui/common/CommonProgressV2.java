/*
 * A full-overlay loading spinner: a container inflated into this frame holds the animated image
 * and takes the touches while shown. show cancels any pending hide, makes both visible and fades
 * the image to alpha 1 and the container to 0.4 over a black background, or to 1 when
 * setTransparent has cleared that background. hide fades both out over 500 ms and posts message 0
 * on a handler built with this view as its MessageCallback, whose handleMessage stops the frames
 * and sets both GONE. reset and init bring the black background back.
 */
package cn.renrito.com.app.ui.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.renrito.com.app.R;

public class CommonProgressV2 extends FrameLayout implements MessageCallback {

	// ------------------------------------------------------------------
	// <내부변수>
	// ------------------------------------------------------------------
	/**
	 * 애니메이션
	 */
	private AnimationDrawable animation;
	
	/**
	 * 이미지 뷰
	 */
	private ImageView image;
	
	/**
	 * 감싸주는 뷰
	 */
	private FrameLayout container;
	
	/**
	 * 현재 보이는지 여부
	 */
	public boolean visible = false;
	
	/**
	 * 배경이 투명한지 여부
	 */
	private boolean transparent = false;
	
	/**
	 * 핸들러
	 */
	private ActivityHandler handler = new ActivityHandler(this);

	// ------------------------------------------------------------------
	// <생성자>
	// ------------------------------------------------------------------

	public CommonProgressV2(Context context) {
		super(context);
		initView(context);
	}

	public CommonProgressV2(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public CommonProgressV2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	// ------------------------------------------------------------------
	// <편의 함수>
	// ------------------------------------------------------------------

	/**
	 * 애니메이션 설정
	 */
	private void initView(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		if (inflater != null) {
			// With attachToRoot false, inflate returns the inflated container itself rather than
			// this frame, which is why the cast works; it is added by hand below.
			container = (FrameLayout) inflater.inflate(R.layout.view_common_progress_v2, this, false);
			// 터치 막는다
			container.setOnTouchListener(new ProgressTouchListener(this));
			
			image = (ImageView) container.findViewById(R.id.progress);
			image.setBackgroundResource(R.drawable.anima_progress);
			animation = (AnimationDrawable) image.getBackground();
			
			// Starts hidden until show is called.
			container.setVisibility(View.GONE);
			
			addView(container);
		}
	}
	
	/**
	 * 뒷 배경을 투명하게 설정하기
	 */
	public final void setTransparent() {
		transparent = true;
		container.setBackgroundColor(Color.TRANSPARENT);
	}

	/**
	 * Back to the dimmed background that setTransparent took away.
	 */
	public final void reset() {
		transparent = false;
		container.setBackgroundColor(Color.BLACK);
	}

	/**
	 * Same as reset, under the name the review writing screen uses.
	 */
	public final void init() {
		reset();
	}
	
	/**
	 * 핸들러 콜백
	 */
	@Override
	public final void handleMessage(Message msg) {
		animation.stop();
		clearAnimation();
		image.setVisibility(View.GONE);
		container.setVisibility(View.GONE);
		// visible stays true through the 500 ms fade and turns false only here.
		visible = false;
	}
	
	// ------------------------------------------------------------------
	// <공개 함수>
	// ------------------------------------------------------------------
	
	/**
	 * 프로그레스를 보여준다.
	 */
	public final void show() {
		// Drops a hide still pending, so a quick show after hide is not undone by handleMessage.
		handler.removeMessages(0);
		visible = true;
		container.setVisibility(View.VISIBLE);
		image.setVisibility(View.VISIBLE);
		
		if (transparent) {		
			image.animate().alpha(1.0f).setDuration(300);
			container.animate().alpha(1.0f).setDuration(300);
		} else {
			image.animate().alpha(1.0f).setDuration(300);
			// Container alpha 0.4 over the black background set by reset gives a dimmed backdrop;
			// in transparent mode the clear background stays invisible at alpha 1.
			container.animate().alpha(0.4f).setDuration(300);
		}
		animation.start();
	}
	
	/**
	 * 프로그레스를 숨긴다.
	 */
	public final void hide() {
		image.animate().alpha(0.0f).setDuration(500);
		container.animate().alpha(0.0f).setDuration(500);
		handler.sendEmptyMessageDelayed(0, 500);
	}
}
