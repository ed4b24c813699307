/*
 * Closes the option list on click, but only if optionListLayout is visible at that moment; a click
 * while it is hidden or gone changes nothing.
 */
package cn.renrito.com.app.ui.detailView;

import android.view.View;

final class HidePanelClickListener implements View.OnClickListener {
	HidePanelClickListener(OptionActivity activity) {
		this.optionActivity = activity;
	}

	private final OptionActivity optionActivity;

	@Override
	public final void onClick(View v) {
		if (optionActivity.optionListLayout.getVisibility() == View.VISIBLE) {
			optionActivity.setOptionListVisible(false);
		}
	}
}
