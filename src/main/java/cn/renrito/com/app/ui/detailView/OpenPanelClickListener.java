/*
 * Calls changeCount(true) on click; ClosePanelClickListener makes the same call with false.
 */
package cn.renrito.com.app.ui.detailView;

import android.view.View;

final class OpenPanelClickListener implements View.OnClickListener {
	OpenPanelClickListener(OptionActivity activity) {
		this.optionActivity = activity;
	}

	final OptionActivity optionActivity;

	@Override
	public final void onClick(View v) {
		optionActivity.changeCount(true);
	}
}
