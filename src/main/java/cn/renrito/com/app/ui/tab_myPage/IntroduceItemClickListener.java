/*
 * Opens the screen for a tapped text row of IntroduceAdapter, animated through the adapter's
 * activity. Most types open WebViewActivity with an integer extra_code chosen per type. WMP_APP
 * swaps in an IntroductionActivity intent with extra_from set to 1.
 */
package cn.renrito.com.app.ui.tab_myPage;

import android.content.Intent;
import android.view.View;

import cn.renrito.com.app.ui.common.WebViewActivity;
import cn.renrito.com.app.ui.introduction.IntroductionActivity;

final class IntroduceItemClickListener implements View.OnClickListener {

	final IntroduceAdapter adapter;
	final IntroduceType type;

	IntroduceItemClickListener(final IntroduceAdapter adapter,
			final IntroduceType type) {
		super();
		this.adapter = adapter;
		this.type = type;
	}

	@Override
	public void onClick(final View v) {
		Intent intent = new Intent(this.adapter.activity,
				WebViewActivity.class);
		// QRCODE and WEIXIN have no case here; bindTextCell never attaches this listener to those
		// rows.
		switch (this.type) {
		case POLICY:
			intent.putExtra("extra_code", 1);
			break;
		case PRIVATE:
			intent.putExtra("extra_code", 7);
			break;
		case WMP:
			intent.putExtra("extra_code", 5);
			break;
		case WMP_APP:
			intent = new Intent(this.adapter.activity,
					IntroductionActivity.class);
			intent.putExtra("extra_from", 1);
			break;
		case WEIBO:
			intent.putExtra("extra_code", 6);
			break;
		}

		this.adapter.activity.startActivityAnimated(intent, true);
	}
}
