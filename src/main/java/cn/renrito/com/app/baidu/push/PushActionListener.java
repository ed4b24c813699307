package cn.renrito.com.app.baidu.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.mobstat.StatService;

import cn.renrito.com.app.alipay.login.AlipayLogin;
import cn.renrito.com.app.alipay.payment.CrossBoarderActivity;
import cn.renrito.com.app.alipay.payment.EpassActivity;
import cn.renrito.com.app.application.WMPCNApplicaion;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.detailView.DetailViewActivity;
import cn.renrito.com.app.ui.detailView.MediaFullScreenActivity;
import cn.renrito.com.app.ui.event_ui.EventRedirectState;
import cn.renrito.com.app.ui.intro.IntroActivity;
import cn.renrito.com.app.ui.introduction.IntroductionActivity;
import cn.renrito.com.app.ui.item_list_layout.ItemListActivity;
import cn.renrito.com.app.ui.payment.ChanceDealPaymentActivity;
import cn.renrito.com.app.ui.payment.EpassPaymentActivity;
import cn.renrito.com.app.ui.update.UpdateActivity;
import cn.renrito.com.app.util.AppPrefs;

/**
 * Handles notification actions. Every broadcast lowers the stored push count, which is the badge,
 * whatever the action.
 */
public class PushActionListener extends BroadcastReceiver {
	@Override
    public void onReceive(final Context context, Intent intent) {
		int pushCount = AppPrefs.getInstance().getBadgeCount();
		// The count only drops when positive, so it never goes below zero. Example: count 3
		// becomes 2, and the badge shows 2.
		if (pushCount > 0){
			AppPrefs.getInstance().setBadgeCount(pushCount - 1);
		}
	
    	// Only STARTAPP navigates. DISMISS and unknown actions end after the badge update.
    	switch(intent.getAction()) {
		case "cn.renrito.com.app.baidu.push.PushActionListener.STARTAPP":

			StatService.onEvent(context, "push_clicked", "NA");
			WMPCNApplicaion.activeCount = 1;
			
			// A deal extra wins over a category extra. The other id is set to "" so later length
			// checks pick one target. With neither extra, EventRedirectState keeps earlier values.
			if (intent.getStringExtra("extra_deal") != null) {
				EventRedirectState.dealId = intent.getStringExtra("extra_deal");
				EventRedirectState.categoryId = "";
			} else if (intent.getStringExtra("extra_category") != null) {
				EventRedirectState.dealId = "";
				EventRedirectState.categoryId = intent.getStringExtra("extra_category");
			}
			EventRedirectState.targetType = 2; // push type
			
			// 3: app not started -> intro, 1: handle in the current screen, 2: bring the app to front
			int pushState = 1;

			// Not started gives 3. Started but not logged in gives 1. Logged in gives 2.
			if (!WMPCNApplicaion.rootResumed) pushState = 3;
			else if (AppPrefs.getInstance().getPid().length() == 0) pushState = 1;
			else pushState = 2;

			switch(pushState) {
			case 1:
				final BaseActivity activity = WMPCNApplicaion.currentActivity;
				// Both ids empty means there is nothing to open, so the current screen is left as
				// is.
				boolean refreshPage = (EventRedirectState.dealId.length() == 0 && EventRedirectState.categoryId.length() == 0);
				if (!refreshPage) {
					// Login and introduction screens are backed out instead. EventRedirectState is not
					// reset here, so the target stays pending.
					if (activity instanceof AlipayLogin || activity instanceof IntroductionActivity) {
						activity.onBackPressed();
					} else if (activity instanceof ChanceDealPaymentActivity || activity instanceof EpassPaymentActivity || activity instanceof EpassActivity
							|| activity instanceof CrossBoarderActivity || activity instanceof MediaFullScreenActivity || activity instanceof UpdateActivity) {
						// these screens are left undisturbed
					} else {
						Intent newIntent = null;
						// The deal id is checked first, so a deal takes priority over a category.
						if (EventRedirectState.dealId.length() != 0) {
							newIntent = new Intent(activity, DetailViewActivity.class);
							newIntent.putExtra("deal_id", EventRedirectState.dealId);
							newIntent.putExtra("image_first", true);
							newIntent.putExtra("from", 0);
							newIntent.putExtra("is_event", true);
						} else if (EventRedirectState.categoryId.length() != 0) {
							newIntent = new Intent(activity, ItemListActivity.class);
							newIntent.putExtra(ItemListActivity.EXTRA_CATEGORY_ID, EventRedirectState.categoryId);
							newIntent.putExtra("is_event", true);
						}

						if (newIntent != null) {
							activity.startActivity(newIntent);
							activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
						}
						
						// Cleared after navigating so the same target is not opened again.
						EventRedirectState.clearRedirect();
					}
				}
				break;
			case 2:
				// Relaunches this app's own launcher entry. EventRedirectState stays set for whatever
				// screen comes up.
				Intent stateIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
				stateIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
				context.startActivity(stateIntent);
				break;
			case 3:
			default:
				Intent intIntent = new Intent(context, IntroActivity.class);
				// CLEAR_TASK only takes effect together with NEW_TASK. NEW_TASK is also needed to
				// start an activity from a receiver context.
				intIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intIntent);
				break;
			}
			
			break;
		case "cn.renrito.com.app.baidu.push.PushActionListener.DISMISS":
			break;
		}
    }

}
