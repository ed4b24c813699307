/*
 * Opens DetailViewActivity for a tapped history row. It reads the row position from the view tag
 * set by RecentAdapter and passes the item's label as deal_id with from set to 0. The activity is
 * started for a result with request code 0.
 */
package cn.renrito.com.app.ui.tab_myPage;

import android.content.Intent;
import android.view.View;

import cn.renrito.com.app.ui.detailView.DetailViewActivity;

final class RecentDetailClickListener implements View.OnClickListener {
	
	final RecentAdapter adapter;
	
	RecentDetailClickListener(final RecentAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(final View v) {
		int position = (Integer) v.getTag();
		Intent intent = new Intent(this.adapter.activity, DetailViewActivity.class);
		intent.putExtra("deal_id", this.adapter.items.get(position).label);
        intent.putExtra("from", 0);
		
		this.adapter.activity.startActivityForResultAnimated(intent, 0);
	}
}
