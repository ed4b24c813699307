/*
 * Calls closeOptionPanel(true, false) on click, as OrderButtonClickListener does when type is
 * payment; only the second argument differs from the cart button.
 */
package cn.renrito.com.app.ui.detailView;

import android.view.View;

final class PaymentButtonClickListener implements View.OnClickListener {

	PaymentButtonClickListener(OptionActivity optionActivity) {
		this.optionActivity = optionActivity;
	}

	final OptionActivity optionActivity;

	@Override
	public final void onClick(View v) {
		optionActivity.closeOptionPanel(true, false);
	}
}
