/*
 * Applies a tapped option row to the activity's selection state, then closes the list. The
 * adapter's level picks which tier index to set. A choice above the last tier resets the tiers
 * below to their labels, restores the base price and marks the order not purchasable. A choice on
 * the last tier shows that entry's price, loads its thumbnail when it has a code, and sets
 * orderLimit from its count. All state lives on the activity, reached through the adapter.
 */
package cn.renrito.com.app.ui.detailView;

import android.view.View;

import cn.renrito.com.app.R;

final class OptionItemClickListener implements View.OnClickListener {
	/**
	 * Row index within the adapter's current tier, fixed when getView binds the row.
	 */
	int position;
	OptionAdapter adapter;

	OptionItemClickListener(OptionAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		if (adapter.level == 0) {

			// Sold-out entries (count 0) are ignored only on the last tier, and the early return
			// skips the hide at the end, so the list stays open; intermediate entries are accepted
			// whatever their count.
			if (adapter.activity.options.get(position).count == 0
					&& adapter.level == adapter.activity.lastTierIndex) {
				return;
			}

			adapter.activity.tier1Index = position;
			adapter.activity.tier1Text
					.setText(adapter.activity.options.get(adapter.activity.tier1Index).subtitle);
			// Each branch gives the tier just chosen state 2; of the tiers still to choose, the
			// next gets 0 and the one after it gets 1.
			adapter.activity.updateTierState(0, 2);

			if (adapter.level != adapter.activity.lastTierIndex) {
				adapter.activity.setPurchasable(false);

				// Until the last tier is picked, the price falls back to the base priceValue and
				// the prompt replaces any earlier full selection.
				adapter.activity.priceText.setText("￥"
						+ adapter.activity.priceValue);

				adapter.activity.selectedOptionText
						.setText(R.string.please_select_option);

				adapter.activity.updateTierState(1, 0);
				// Lower choices are cleared to -1 because they belonged to the previous first-tier
				// option; their tabs show the plain labels from tiers again.
				adapter.activity.tier2Index = -1;
				adapter.activity.tier3Index = -1;
				adapter.activity.tier2Text
						.setText(adapter.activity.tiers.get(1));

				// 3단으로 되어 있을경우 3단에 대한 컨트롤 필요하면 아래 if 문 안의 내용을 수정 해야함
				if (adapter.activity.tiers.size() == 3) {
					adapter.activity.tier3Index = -1;
					adapter.activity.tier3Text
							.setText(adapter.activity.tiers.get(2));
					adapter.activity.updateTierState(2, 1);
				}

			} else {
				// Example: an entry with subtitle Red, value 30 and count 5 gives tier1Text "Red /
				// ￥30", priceText "￥30" and orderLimit 5.
				adapter.activity.setPurchasable(true);

				// An empty code skips loadThumbnail.
				if (adapter.activity.options.get(adapter.activity.tier1Index).code.length() != 0) {
					adapter.activity.loadThumbnail(adapter.activity.options
							.get(adapter.activity.tier1Index).code);
				}

				adapter.activity.selectedOptionText
						.setText(adapter.activity.options.get(adapter.activity.tier1Index).subtitle);
				adapter.activity.tier1Text.setText(adapter.activity.options.get(
						adapter.activity.tier1Index).subtitle
						+ " / ￥"
						+ adapter.activity.options.get(adapter.activity.tier1Index).value);
				adapter.activity.priceText.setText("￥"
						+ adapter.activity.options.get(adapter.activity.tier1Index).value);
				adapter.activity.orderLimit = adapter.activity.options.get(adapter.activity.tier1Index).count;

			}

		} else if (adapter.level == 1) {

			if (adapter.activity.options.get(adapter.activity.tier1Index).children
					.get(position).count == 0
					&& adapter.level == adapter.activity.lastTierIndex) {
				return;
			}

			// Unlike the level-0 path, this branch does not clear tier2Index or other indexes
			// before recording the new choice.
			adapter.activity.tier2Index = position;
			adapter.activity.tier2Text.setText(adapter.activity.options.get(
					adapter.activity.tier1Index).children
					.get(adapter.activity.tier2Index).subtitle);
			adapter.activity.updateTierState(1, 2);

			if (adapter.level != adapter.activity.lastTierIndex) {
				adapter.activity.setPurchasable(false);

				adapter.activity.priceText.setText("￥"
						+ adapter.activity.priceValue);

				adapter.activity.selectedOptionText
						.setText(R.string.please_select_option);

				// Tier 3 gets state 0 whether or not three tiers exist; its text and index are
				// reset only when tiers has three labels.
				adapter.activity.updateTierState(2, 0);
				// 3단으로 되어 있을경우 3단에 대한 컨트롤 필요하면 아래 if 문 안의 내용을 수정 해야함
				if (adapter.activity.tiers.size() == 3) {
					adapter.activity.tier3Index = -1;
					adapter.activity.tier3Text
							.setText(adapter.activity.tiers.get(2));
				}

			} else {
				adapter.activity.setPurchasable(true);

				if (adapter.activity.options.get(adapter.activity.tier1Index).children
						.get(adapter.activity.tier2Index).code.length() != 0) {
					adapter.activity.loadThumbnail(adapter.activity.options
							.get(adapter.activity.tier1Index).children
							.get(adapter.activity.tier2Index).code);
				}

				// The summary joins the chosen subtitles with ", ", e.g. "Red, Large".
				adapter.activity.selectedOptionText.setText(adapter.activity.options.get(adapter.activity.tier1Index).subtitle
						+ ", "
						+ adapter.activity.options
								.get(adapter.activity.tier1Index).children
								.get(adapter.activity.tier2Index).subtitle);
				adapter.activity.tier2Text.setText(adapter.activity.options.get(
						adapter.activity.tier1Index).children
						.get(adapter.activity.tier2Index).subtitle
						+ " / ￥"
						+ adapter.activity.options
								.get(adapter.activity.tier1Index).children
								.get(adapter.activity.tier2Index).value);
				adapter.activity.priceText.setText("￥"
						+ adapter.activity.options
								.get(adapter.activity.tier1Index).children
								.get(adapter.activity.tier2Index).value);
				adapter.activity.orderLimit = adapter.activity.options.get(adapter.activity.tier1Index).children.get(adapter.activity.tier2Index).count;

			}

		} else {

			if (adapter.activity.options.get(adapter.activity.tier1Index).children
					.get(adapter.activity.tier2Index).children.get(position).count == 0
					&& adapter.level == adapter.activity.lastTierIndex) {
				return;
			}

			// The third tier has no intermediate path: any click that passes the sold-out check
			// makes the selection purchasable.
			adapter.activity.setPurchasable(true);

			adapter.activity.tier3Index = position;
			if (adapter.activity.options.get(adapter.activity.tier1Index).children
					.get(adapter.activity.tier2Index).children
					.get(adapter.activity.tier3Index).code.length() != 0) {
				adapter.activity.loadThumbnail(adapter.activity.options
						.get(adapter.activity.tier1Index).children
						.get(adapter.activity.tier2Index).children
						.get(adapter.activity.tier3Index).code);
			}

			adapter.activity.updateTierState(2, 2);
			adapter.activity.tier3Text
					.setText(adapter.activity.options
							.get(adapter.activity.tier1Index).children
							.get(adapter.activity.tier2Index).children
							.get(adapter.activity.tier3Index).subtitle
							+ " / ￥"
							+ adapter.activity.options.get(adapter.activity.tier1Index).children
									.get(adapter.activity.tier2Index).children
									.get(adapter.activity.tier3Index).value);

			adapter.activity.selectedOptionText
					.setText(adapter.activity.options.get(
							adapter.activity.tier1Index).subtitle
							+ ", "
							+ adapter.activity.options
									.get(adapter.activity.tier1Index).children
									.get(adapter.activity.tier2Index).subtitle
							+ ", "
							+ adapter.activity.options
									.get(adapter.activity.tier1Index).children
									.get(adapter.activity.tier2Index).children
									.get(adapter.activity.tier3Index).subtitle);

			adapter.activity.priceText.setText("￥"
					+ adapter.activity.options.get(adapter.activity.tier1Index).children
							.get(adapter.activity.tier2Index).children
							.get(adapter.activity.tier3Index).value);
			adapter.activity.orderLimit = adapter.activity.options.get(adapter.activity.tier1Index).children.get(adapter.activity.tier2Index).children.get(adapter.activity.tier3Index).count;

		}

		// Reached by every accepted click, so the list closes once a choice is applied.
		adapter.activity.setOptionListVisible(false);
	}
}
