/*
 * Opens the first-tier option list: copies tier1Text into tierSelectText, shows the list, then
 * builds a new mode-0 OptionAdapter, so its price display follows the current lastTierIndex.
 */
package cn.renrito.com.app.ui.detailView;

import android.view.View;

final class FirstLevelTabClickListener implements View.OnClickListener {
	FirstLevelTabClickListener(OptionActivity activity) {
		this.optionActivity = activity;
	}

	private final OptionActivity optionActivity;

	@Override
	public final void onClick(View v) {
		optionActivity.tierSelectText.setText(optionActivity.tier1Text.getText()
				.toString());
		optionActivity.setOptionListVisible(true);
		optionActivity.optionAdapter = new OptionAdapter(optionActivity, 0);
		optionActivity.optionListView.setAdapter(optionActivity.optionAdapter);
	}
};
