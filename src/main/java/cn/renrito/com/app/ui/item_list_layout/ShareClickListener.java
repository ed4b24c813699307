/*
 * Opens ShareActivity with share type 1, the category id from ItemListActivity's intent and the
 * title currently shown, and suppresses the transition animation by passing 0 for both.
 */
package cn.renrito.com.app.ui.item_list_layout;

import android.content.Intent;
import android.view.View;

import cn.renrito.com.app.ui.share.ShareActivity;

final class ShareClickListener implements View.OnClickListener {

    // EFFECTS: take a page(ShareActivity) to share selected page
    final ItemListActivity activity;

    ShareClickListener(ItemListActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(View v) {

        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("share_type", 1);
        intent.putExtra("share_id", activity.getIntent().getStringExtra(ItemListActivity.EXTRA_CATEGORY_ID));
        intent.putExtra("share_title", activity.titleView.getText().toString());
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);

    }
}
