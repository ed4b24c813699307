/*
 * A dialog listener that, whichever button it is attached to, leaves the current screen: from the
 * purchase history detail it goes back to the root screen with the cart tab selected, from any
 * other screen it finishes with RESULT_OK.
 */
package cn.renrito.com.app.ui.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.purchaseHistory.PurchaseHistoryDetailActivity;
import cn.renrito.com.app.ui.root.RootFragmentActivity;
import cn.renrito.com.app.ui.root.RootListenerHolder;
import cn.renrito.com.app.ui.root.RootTabs;

/**
 * 다이얼로그 확인 시 화면을 닫거나 메인 화면으로 이동하는 리스너
 */
public final class PurchaseDialogClickListener implements DialogInterface.OnClickListener {
	
	// ------------------------------------------------------------------
	// <내부 변수>
	// ------------------------------------------------------------------
	
	/**
	 * 베이스 액티비티
	 */
	final BaseActivity activity;
	
	// ------------------------------------------------------------------
	// <생성자>
	// ------------------------------------------------------------------
	
	public PurchaseDialogClickListener(BaseActivity a) {
		super();
		activity = a;
	}
	
	// ------------------------------------------------------------------
	// <오버라이드 함수>
	// ------------------------------------------------------------------
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (activity instanceof PurchaseHistoryDetailActivity) {
			if (RootListenerHolder.getListener() != null) {
				// The tab index is CART minus one (the cart tab); the call is skipped when no listener is
				// registered.
				RootListenerHolder.getListener().selectTab(RootTabs.CART-1);
			}
			Intent intent = new Intent(activity, RootFragmentActivity.class);
			// CLEAR_TOP with SINGLE_TOP brings an existing root screen forward and finishes the
			// screens above it instead of making a new one.
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivityAnimated(intent, false);
			activity.finishAnimated(false);
		    // finishAnimated(false) skips the transition, so this one makes the exit slide like a
		    // back step.
		    activity.overridePendingTransition(R.anim.enter_from_left, R.anim.out_to_right); 
		} else {
			// A caller that started this screen for a result gets RESULT_OK.
			activity.setResult(Activity.RESULT_OK);
			activity.finishAnimated(true);
		}
	}
}
