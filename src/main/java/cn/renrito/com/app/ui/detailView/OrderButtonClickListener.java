/*
 * Picks the close call from the activity's type string: add_cart closes with (true, true), payment
 * with (true, false), and any other value does nothing.
 */
package cn.renrito.com.app.ui.detailView;

import android.view.View;

final class OrderButtonClickListener implements View.OnClickListener {
	OrderButtonClickListener(OptionActivity optionActivity) {
		this.optionActivity = optionActivity;
	}

	final OptionActivity optionActivity;

	@Override
	public final void onClick(View v) {
		if (optionActivity.type.equals("add_cart")) {
			optionActivity.closeOptionPanel(true, true);
		} else if (optionActivity.type.equals("payment")) {
			optionActivity.closeOptionPanel(true, false);
		}
	}
}
