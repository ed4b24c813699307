package cn.renrito.com.app.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import cn.renrito.com.app.R;
import cn.renrito.com.app.util.Poster;
import cn.renrito.com.app.alipay.login.AlipayLogin;
import cn.renrito.com.app.alipay.payment.CrossBoarderActivity;
import cn.renrito.com.app.application.WMPCNApplicaion;
import cn.renrito.com.app.ui.detailView.DetailViewActivity;
import cn.renrito.com.app.ui.detailView.MediaFullScreenActivity;
import cn.renrito.com.app.ui.event_ui.EventActivity;
import cn.renrito.com.app.ui.event_ui.EventRedirectState;
import cn.renrito.com.app.ui.event_ui.EventRedirectUtils;
import cn.renrito.com.app.ui.intro.IntroActivity;
import cn.renrito.com.app.ui.introduction.IntroductionActivity;
import cn.renrito.com.app.ui.item_list_layout.ItemListActivity;
import cn.renrito.com.app.ui.payment.AddAddrActivity;
import cn.renrito.com.app.ui.payment.ChanceDealPaymentActivity;
import cn.renrito.com.app.ui.root.RootFragmentActivity;
import cn.renrito.com.app.ui.share.GoShareDialogActivity;
import cn.renrito.com.app.ui.share.GoToSeeDialogActivity;
import cn.renrito.com.app.ui.share.ShareActivity;
import cn.renrito.com.app.ui.update.UpdateActivity;

/**
 * Base for the app's screens: adds slide transitions and, on resume, forwards pending event
 * redirects.
 */
public class BaseActivity extends android.support.v7.app.AppCompatActivity {

	public Poster scheduler = new Poster();

	/**
	 * The screen's layout, set with its views bound (ButterKnife) in onCreate; 0 for a screen that
	 * sets its own or none.
	 */
	protected int getLayoutId() {
		return 0;
	}

	/**
	 * The screen itself, where a listener or callback needs it as the context.
	 */
	public BaseActivity getContext() {
		return this;
	}

	public BaseActivity getBaseActivity() {
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getLayoutId() != 0) {
			setContentView(getLayoutId());
			ButterKnife.bind(this);
		}
	}

	// ------------------------------------------------------------------
	// <오버라이드 함수>
	// ------------------------------------------------------------------

	/**
	 * 애니메이션을 거친 액티비티 시작
	 * @param intent
	 * @param requestCode
	 */
	public final void startActivityForResultAnimated(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		// The transition must follow the start call to apply to it.
		overridePendingTransition(R.anim.enter_from_right, R.anim.out_to_left);
	}

	/**
	 * 애니메이션을 거친 액티비티 시작
	 * @param intent
	 * @param animate
	 */
	public final void startActivityAnimated(Intent intent, boolean animate) {
		super.startActivity(intent);

		if (animate) {
			overridePendingTransition(R.anim.enter_from_right, R.anim.out_to_left);
		}
	}

	/**
	 * 애니메이션을 거친 종료
	 * @param animate
	 */
	public final void finishAnimated(boolean animate) {
		// super.finish skips the overridden finish below, so passing false really gives no slide.
		super.finish();

		if (animate) {
			overridePendingTransition(R.anim.enter_from_left, R.anim.out_to_right);
		}
	}

	/**
	 * 이벤트 이동 함수를 스케쥴링
	 */
	public final void scheduleEventCheck() {
		DelayedCheckRunnable mHandlerTask = new DelayedCheckRunnable(this);
		// Runs the event check 200 ms later on this activity's scheduler.
		scheduler.postDelayed(mHandlerTask, 200);
	}

	/**
	 * 백버튼 누른 후의 애니메이션
	 */
	@Override
	public void finish() {
		super.finish();
		// Every plain finish, including one from the back button, slides out to the right.
		overridePendingTransition(R.anim.enter_from_left, R.anim.out_to_right);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The menu key is consumed here and never reaches the default handling.
		if(keyCode == KeyEvent.KEYCODE_MENU) {
			return true;  
		}
		else return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onResume() {
		super.onResume();
		checkEvent();
	}

	/**
	 * The event check of onResume; DelayedCheckRunnable runs it again once a screen has loaded.
	 */
	final void checkEvent() {
		// 이벤트로 진입한 경우 해당 화면으로 이동한다.
		if (WMPCNApplicaion.currentActivity != null) {
			// The redirect acts on the app-wide current activity, which may differ from this one.
			BaseActivity currentActivity = WMPCNApplicaion.currentActivity;
			boolean shouldHandleEvent = EventRedirectUtils.hasWmCode(currentActivity) || EventRedirectUtils.hasPendingRedirect();
			
			if (shouldHandleEvent) {
				// These screens are backed out of instead of being redirected.
				if (!((currentActivity instanceof AlipayLogin) 
					|| (currentActivity instanceof IntroductionActivity) 
					|| (currentActivity instanceof ShareActivity))) {
					// The listed screens neither redirect nor back out; the root screen is skipped
					// only when currentTab is -1.
					if (!((currentActivity instanceof GoShareDialogActivity) 
						|| (currentActivity instanceof GoToSeeDialogActivity)
						|| (currentActivity instanceof ChanceDealPaymentActivity)
						|| (currentActivity instanceof AddAddrActivity)
						|| (currentActivity instanceof CrossBoarderActivity)
						|| (currentActivity instanceof MediaFullScreenActivity)
						|| (currentActivity instanceof IntroActivity)
						|| (currentActivity instanceof EventActivity)
						|| (currentActivity instanceof UpdateActivity)
						// 탭에서 완료한 후에 탭에서는 동일하게 처리됨으로 인해서 예외처리를 해야한다.
						|| ((currentActivity instanceof RootFragmentActivity) && ((RootFragmentActivity) currentActivity).currentTab == -1)
						)) {
										
						// A code takes priority over a pending redirect, and the redirect state is
						// cleared only in the second branch.
						if (EventRedirectUtils.hasWmCode(currentActivity)) {
							// 보러가기 다이얼로그 화면 이동
							Intent intent = new Intent(currentActivity, GoToSeeDialogActivity.class);
							currentActivity.startActivityAnimated(intent, false);
							// The fade replaces the transition, since passing false to
							// startActivityAnimated sets none.
							currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
						} else if (EventRedirectUtils.hasPendingRedirect()) {
							// 상품(구매)/상품리스트 화면 이동
							Intent intent = null;
							// A deal id wins over a category id. With neither, nothing starts, but
							// the state is still cleared.
							if (EventRedirectState.dealId.length() != 0) {
								// 상품 이동;
								intent = new Intent(currentActivity, DetailViewActivity.class);
								intent.putExtra("deal_id", EventRedirectState.dealId);
								intent.putExtra("image_first", true);
								intent.putExtra("from", 0);
								intent.putExtra("is_event", true);
							} else if (EventRedirectState.categoryId.length() != 0) {
								// 상품 리스트로 이동
								intent = new Intent(currentActivity, ItemListActivity.class);
								intent.putExtra(ItemListActivity.EXTRA_CATEGORY_ID, EventRedirectState.categoryId);
								intent.putExtra("is_event", true);
							}

							if (intent != null) {
								currentActivity.startActivityAnimated(intent, false);
								currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
							}

							// 화면 이동 후에는 초기화 해준다.
							EventRedirectState.clearRedirect();
						}
					}

				} else {
					// 해당 화면들은 두 중복 처리를 하지 않는다.
					currentActivity.onBackPressed();
				}
			}
		}
	}}
