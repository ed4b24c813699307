/*
 * Click handler bound to one TrackingInfo in the order detail screen.
 */
package cn.renrito.com.app.ui.purchaseHistory;

import android.view.View;

import cn.renrito.com.app.baidu.stat.BaiduStat;
import cn.renrito.com.app.util2.ClipboardUtil;
import cn.renrito.com.app.ui.purchaseHistory.model.TrackingInfo;

/**
 * Copies item.trackingNumber to the clipboard, then logs an order_tracking event.
 */
final class TrackingClickListener implements View.OnClickListener {
	final PurchaseHistoryDetailActivity activity;
	final TrackingInfo item;

	TrackingClickListener(PurchaseHistoryDetailActivity activity, TrackingInfo item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ClipboardUtil.copyText(activity, item.trackingNumber);
		// The event is logged after the copy with the fixed label "NA", so every tracking copy is
		// recorded the same way.
		BaiduStat.logEvent(activity, "order_tracking", "NA");
	}
}
