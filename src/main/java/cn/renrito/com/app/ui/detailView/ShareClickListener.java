/*
 * Opens the share screen for the current deal, passing share type 0, the deal_id extra from the
 * launching intent, the first detail item's title and the model's dealId.
 */
package cn.renrito.com.app.ui.detailView;

import android.content.Intent;
import android.view.View;

import cn.renrito.com.app.ui.detailView.model.DetailItem;
import cn.renrito.com.app.ui.share.ShareActivity;

final class ShareClickListener implements View.OnClickListener
{
    ShareClickListener(DetailViewActivity activity)
    {
        super();
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        DetailViewActivity activity = this.activity;
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("share_type", 0);
        // getExtras() must be non-null, so the detail screen must have been started with extras; a
        // missing deal_id yields a null share_id.
        intent.putExtra("share_id", activity.getIntent().getExtras().getString("deal_id"));
        // Requires items to be non-empty, with the product brief (a DetailItem) as its first entry.
        intent.putExtra("share_title", ((DetailItem)activity.detailModel.items.get(0)).getTitle());
        intent.putExtra("share_dealId", activity.detailModel.dealId);
        activity.startActivity(intent);
        // Passing 0 for both animations turns off the transition between screens.
        activity.overridePendingTransition(0, 0);
    }

    private final DetailViewActivity activity;
}
