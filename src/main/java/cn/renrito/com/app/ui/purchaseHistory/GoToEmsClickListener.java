package cn.renrito.com.app.ui.purchaseHistory;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The "track on EMS" button: opens the EMS tracking site, where the tracking number shown (and
 * copied) above can be entered.
 */
final class GoToEmsClickListener implements View.OnClickListener {
	final PurchaseHistoryDetailActivity activity;

	GoToEmsClickListener(PurchaseHistoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("http://www.ems.com.cn/"));
		activity.startActivity(intent);
	}
}
