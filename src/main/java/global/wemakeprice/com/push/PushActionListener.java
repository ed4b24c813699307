package global.wemakeprice.com.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.mobstat.StatService;

import global.wemakeprice.com.GlobalApplicaion;
import global.wemakeprice.com.basemodule.ApiConfig;
import global.wemakeprice.com.basemodule.BadgeHelper;
import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.event.EventParams;
import global.wemakeprice.com.ui.deal_detail.DetailViewActivity;
import global.wemakeprice.com.ui.deal_detail.MediaFullScreenActivity;
import global.wemakeprice.com.ui.intro.IntroActivity;
import global.wemakeprice.com.ui.introduction.IntroductionActivity;
import global.wemakeprice.com.ui.login.AlipayWebLogin;
import global.wemakeprice.com.ui.payment.PaymentActivity;
import global.wemakeprice.com.ui.recycler_layout.deal.RecyclerViewActivity;
import global.wemakeprice.com.ui.update.UpdateActivity;

/**
 * Handles notification actions. Every broadcast lowers the stored push count and the badge,
 * whatever the action.
 */
public class PushActionListener extends BroadcastReceiver {
	@Override
    public void onReceive(final Context context, Intent intent) {
		int pushCount = ApiConfig.getInstance().getPushCount();
		// The count only drops when positive, so it never goes below zero. Example: count 3
		// becomes 2, and the badge shows 2.
		if (pushCount > 0){
			ApiConfig.getInstance().setPushCount(pushCount - 1);
			BadgeHelper.updateBadge(context, pushCount - 1);
		}
	
    	// Only STARTAPP navigates. DISMISS and unknown actions end after the badge update.
    	switch(intent.getAction()) {
		case "cn.renrito.com.app.baidu.push.PushActionListener.STARTAPP":

			StatService.onEvent(context, "push_clicked", ApiConfig.getInstance().getStatLabel());
			GlobalApplicaion.pushSource = 1;
			
			// A deal extra wins over a category extra. The other id is set to "" so later length
			// checks pick one target. With neither extra, EventParams keep earlier values.
			if (intent.getStringExtra("extra_deal") != null) {
				EventParams.dealId = intent.getStringExtra("extra_deal");
				EventParams.categoryId = "";
			} else if (intent.getStringExtra("extra_category") != null) {
				EventParams.dealId = "";
				EventParams.categoryId = intent.getStringExtra("extra_category");
			}
			EventParams.source = 2; // push type
			
			// 3: app not started -> intro, 1: handle in the current screen, 2: bring the app to front
			int pushState = 1;

			// Not started gives 3. Started but not logged in gives 1. Logged in gives 2.
			if (!GlobalApplicaion.appStarted) pushState = 3;
			else if (!GlobalApplicaion.isLoggedIn) pushState = 1;
			else pushState = 2;

			switch(pushState) {
			case 1:
				final BaseActivity activity = GlobalApplicaion.currentActivity;
				// Both ids empty means there is nothing to open, so the current screen is left as
				// is.
				boolean refreshPage = (EventParams.dealId.length() == 0 && EventParams.categoryId.length() == 0);
				if (!refreshPage) {
					// Login and introduction screens are backed out instead. EventParams are not
					// reset here, so the target stays pending.
					if (activity instanceof AlipayWebLogin || activity instanceof IntroductionActivity) {
						activity.onBackPressed();
					} else if (activity instanceof PaymentActivity || activity instanceof MediaFullScreenActivity || activity instanceof UpdateActivity) {
						// these screens are left undisturbed
					} else {
						Intent newIntent = null;
						// The deal id is checked first, so a deal takes priority over a category.
						if (EventParams.dealId.length() != 0) {
							newIntent = new Intent(activity, DetailViewActivity.class);
							newIntent.putExtra("deal_id", EventParams.dealId);
							newIntent.putExtra("image_first", true);
							newIntent.putExtra("from", 0);
							newIntent.putExtra("is_event", true);
						} else if (EventParams.categoryId.length() != 0) {
							newIntent = new Intent(activity, RecyclerViewActivity.class);
							newIntent.putExtra(RecyclerViewActivity.EXTRA_ID, EventParams.categoryId);
							newIntent.putExtra("is_event", true);
						}

						if (newIntent != null) {
							activity.startActivity(newIntent);
							activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
						}
						
						// Cleared after navigating so the same target is not opened again.
						EventParams.reset();
					}
				}
				break;
			case 2:
				// Relaunches this app's own launcher entry. EventParams stay set for whatever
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
