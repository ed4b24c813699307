/*
 * Opens the second-tier list: copies tier2Text into tierSelectText, shows the list and installs a
 * new mode-1 OptionAdapter, whose getCount reads the option at tier1Index, so a first-tier choice
 * must exist.
 */
package cn.renrito.com.app.ui.detailView;

import android.view.View;

final class SecondLevelTabClickListener implements View.OnClickListener {
	SecondLevelTabClickListener(OptionActivity activity) {
		this.optionActivity = activity;
	}

	private final OptionActivity optionActivity;

	@Override
	public final void onClick(View v) {
		optionActivity.tierSelectText.setText(optionActivity.tier2Text.getText()
				.toString());
		optionActivity.setOptionListVisible(true);
		optionActivity.optionAdapter = new OptionAdapter(optionActivity, 1);
		optionActivity.optionListView.setAdapter(optionActivity.optionAdapter);
	}
};
