/*
 * Reacts to a click by calling closeOptionPanel(true, true), the same call
 * OrderButtonClickListener makes when the activity's type is add_cart.
 */
package cn.renrito.com.app.ui.detailView;

import android.view.View;

final class CartButtonClickListener implements View.OnClickListener {

	CartButtonClickListener(OptionActivity optionActivity) {
		this.optionActivity = optionActivity;
	}

	final OptionActivity optionActivity;

	@Override
	public final void onClick(View v) {
		optionActivity.closeOptionPanel(true, true);
	}
}
