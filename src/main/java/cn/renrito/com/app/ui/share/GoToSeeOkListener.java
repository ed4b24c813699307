/*
 * Opens the item named by the clipboard dialog. Wmp ids go to DetailViewActivity as a deal; any
 * other id goes to ItemListActivity as a category id, and both intents are flagged is_event. It
 * then calls EventRedirectState.clearRedirect, logs the open with BaiduStat, sets
 * WMPCNApplicaion.activeCount to 2, and closes the dialog, which also empties the clipboard.
 */
package cn.renrito.com.app.ui.share;

import android.content.Intent;
import android.view.View;

import cn.renrito.com.app.application.WMPCNApplicaion;
import cn.renrito.com.app.ui.detailView.DetailViewActivity;
import cn.renrito.com.app.ui.event_ui.EventRedirectState;
import cn.renrito.com.app.ui.item_list_layout.ItemListActivity;
import cn.renrito.com.app.baidu.stat.BaiduStat;

final class GoToSeeOkListener implements View.OnClickListener
{
	final GoToSeeDialogActivity	activity;

	GoToSeeOkListener(GoToSeeDialogActivity activity)
    {	
        this.activity = activity;
	}

	@Override
	public  final void onClick(View view)
    {
        // platform and dealId were filled in GoToSeeDialogActivity.onCreate from the clipboard
        // tag.
        if(activity.platform.equals("Wmp")) {
            Intent intent = new Intent(activity, DetailViewActivity.class);
            intent.putExtra("deal_id", activity.dealId);
            intent.putExtra("image_first", true);
            intent.putExtra("from", 0);
            intent.putExtra("is_event", true);
            activity.startActivityAnimated(intent, false);

            EventRedirectState.clearRedirect();

            BaiduStat.logEvent(activity,"copy_open_deal",activity.dealId);
        } else {
            Intent intent = new Intent(activity, ItemListActivity.class);
            intent.putExtra(ItemListActivity.EXTRA_CATEGORY_ID, activity.dealId);
            intent.putExtra("is_event", true);
            activity.startActivityAnimated(intent, false);

            EventRedirectState.clearRedirect();

            BaiduStat.logEvent(activity,"copy_open_category",activity.dealId);
        }



        WMPCNApplicaion.activeCount = 2;

        activity.finishWithFade();
	}
}
