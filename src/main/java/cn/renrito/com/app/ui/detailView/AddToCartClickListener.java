/*
 * Reacts to a click by calling the option activity's closeOptionPanel with (false, true); the cart
 * and payment buttons pass true first.
 */
package cn.renrito.com.app.ui.detailView;

import android.view.View;

final class AddToCartClickListener implements View.OnClickListener {
	AddToCartClickListener(OptionActivity optionActivity) {
		this.optionActivity = optionActivity;
	}

	final OptionActivity optionActivity;

	@Override
	public final void onClick(View v) {
		optionActivity.closeOptionPanel(false, true);
	}
}
