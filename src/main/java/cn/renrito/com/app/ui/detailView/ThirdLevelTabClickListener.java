/*
 * Opens the third-tier list: copies tier3Text into tierSelectText, shows the list and installs a
 * new mode-2 OptionAdapter, whose getCount reads both tier1Index and tier2Index, so both must be
 * valid.
 */
package cn.renrito.com.app.ui.detailView;

import android.view.View;

final class ThirdLevelTabClickListener implements View.OnClickListener {
	ThirdLevelTabClickListener(OptionActivity activity) {
		this.optionActivity = activity;
	}

	private final OptionActivity optionActivity;

	@Override
	public final void onClick(View v) {
		optionActivity.tierSelectText.setText(optionActivity.tier3Text.getText()
				.toString());
		optionActivity.setOptionListVisible(true);
		optionActivity.optionAdapter = new OptionAdapter(optionActivity, 2);
		optionActivity.optionListView.setAdapter(optionActivity.optionAdapter);
	}
}
