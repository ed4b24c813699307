package cn.renrito.com.app.ui.detailView;

import android.view.View;

final class ClosePanelClickListener implements View.OnClickListener {
	ClosePanelClickListener(OptionActivity optionActivity) {
		this.optionActivity = optionActivity;
	}

	private final OptionActivity optionActivity;

	/**
	 * Passes false to changeCount (one less); the open listener passes true.
	 */
	@Override
	public final void onClick(View v) {
		optionActivity.changeCount(false);
	}
}
