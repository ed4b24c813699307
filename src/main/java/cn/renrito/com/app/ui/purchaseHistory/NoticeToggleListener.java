/*
 * Toggles the notice list in the detail activity between shown and hidden, swapping the expand
 * control's background to match.
 */
package cn.renrito.com.app.ui.purchaseHistory;

import android.view.View;

import cn.renrito.com.app.R;

final class NoticeToggleListener implements View.OnClickListener {
	final PurchaseHistoryDetailActivity activity;

	NoticeToggleListener(PurchaseHistoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// The visibility of notice_items is the only state kept; the icon is set from it, so the
		// two stay in step.
		if (activity.findViewById(R.id.notice_items).getVisibility() == View.VISIBLE) {
			activity.findViewById(R.id.notice_expand).setBackgroundResource(
					R.drawable.and_option_3);
			activity.findViewById(R.id.notice_items).setVisibility(View.GONE);
		} else {
			activity.findViewById(R.id.notice_expand).setBackgroundResource(
					R.drawable.and_option_3_off);
			activity.findViewById(R.id.notice_items).setVisibility(View.VISIBLE);
		}
	}
}
