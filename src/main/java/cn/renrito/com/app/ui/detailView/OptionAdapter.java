/*
 * Supplies rows for one tier of the activity's nested option tree: options at level 0, the
 * children of the option at tier1Index at level 1, and their children under tier2Index at level 2.
 * Every row reads its data straight from the activity, and the tab listeners build a fresh adapter
 * on each click. Only last-tier rows show price and sold-out state. Each row gets an
 * OptionItemClickListener carrying its position, which writes the choice back to the activity.
 */
package cn.renrito.com.app.ui.detailView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.renrito.com.app.R;

final class OptionAdapter extends BaseAdapter {
	final OptionActivity activity;
	/**
	 * Tier listed; any value other than 0 or 1 takes the deepest-tier path in getCount, getView
	 * and the click handler.
	 */
	int level = -1;
	private boolean selected = false;

	// mode - 0 : first level
	// mode - 1 : second level
	// mode - 2 : third level
	public OptionAdapter(OptionActivity optionActivity, int mode) {
		super();
		this.activity = optionActivity;
		this.level = mode;

		// Only rows of the activity's last tier show prices: selected makes getView inflate
		// cell_option1, which has a price field, while other tiers use cell_option and never touch
		// priceView.
		if (this.level == activity.lastTierIndex)
			selected = true;

	}

	@Override
	public final int getCount() {
		// Level 1 needs tier1Index to be a valid option index, and level 2 also needs tier2Index,
		// since both are read directly; a tier index still at -1 would fail here.
		return level == 0 ? activity.options.size() : level == 1 ? activity.options
				.get(activity.tier1Index).children.size()
				: activity.options.get(activity.tier1Index).children
						.get(activity.tier2Index).children.size();
	}

	@Override
	public final Object getItem(int position) {
		// Rows are identified by position alone: getItem returns it boxed and getItemId is always
		// 0.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		OptionViewHolder holder = null;

		LayoutInflater inflater = LayoutInflater.from(activity);

		// A row is inflated and its views cached in the holder only when there is nothing to
		// recycle; since selected never changes after construction, every row this adapter
		// inflates uses the same layout.
		if (convertView == null) {
			holder = new OptionViewHolder(this);
			if (selected) {
				view = inflater.inflate(R.layout.cell_option1, parent, false);
				holder.priceView = (TextView) view.findViewById(R.id.price);
			} else {
				view = inflater.inflate(R.layout.cell_option, parent, false);
			}
			holder.titleView = (TextView) view.findViewById(R.id.title);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (OptionViewHolder) view.getTag();
		}

		if (level == 0) {

			holder.titleView.setText(activity.options.get(position).subtitle);
			if (selected) {
				holder.priceView.setText("￥"
						+ activity.options.get(position).value);

				// A last-tier entry with count 0 is greyed and marked sold out: value 25 gives
				// "￥25 / " followed by the sold_out string.
				if (activity.options.get(position).count == 0) {
					holder.titleView.setTextColor(0xFFB4B4B4);
					holder.priceView.setTextColor(0xFFB4B4B4);
					holder.priceView.setText(holder.priceView.getText()
							.toString()
							+ " / " + activity.getString(R.string.sold_out));
				} else {
					// Colours are set on both paths because a recycled row may still be grey from
					// a sold-out entry; re-setting the price text to itself leaves it as "￥" plus
					// value.
					holder.titleView.setTextColor(0xFF000000);
					holder.priceView.setTextColor(0xFF000000);
					holder.priceView.setText(holder.priceView.getText()
							.toString());
				}
			}
		} else if (level == 1) {
			// Same display as level 0, read from the children of the option at tier1Index.
			holder.titleView.setText(activity.options
					.get(activity.tier1Index).children.get(position).subtitle);

			if (selected) {
				holder.priceView.setText("￥"
						+ activity.options.get(activity.tier1Index).children
								.get(position).value);

				if (activity.options.get(activity.tier1Index).children
						.get(position).count == 0) {
					holder.titleView.setTextColor(0xFFB4B4B4);
					holder.priceView.setTextColor(0xFFB4B4B4);
					holder.priceView.setText(holder.priceView.getText()
							.toString()
							+ " / " + activity.getString(R.string.sold_out));
				} else {
					holder.titleView.setTextColor(0xFF000000);
					holder.priceView.setTextColor(0xFF000000);
					holder.priceView.setText(holder.priceView.getText()
							.toString());
				}
			}
		} else {

			// Same again one level deeper, under tier2Index.
			holder.titleView.setText(activity.options.get(activity.tier1Index).children
					.get(activity.tier2Index).children.get(position).subtitle);

			if (selected) {
				holder.priceView.setText("￥"
						+ activity.options.get(activity.tier1Index).children
								.get(activity.tier2Index).children.get(position).value);

				if (activity.options.get(activity.tier1Index).children
						.get(activity.tier2Index).children.get(position).count == 0) {
					holder.titleView.setTextColor(0xFFB4B4B4);
					holder.priceView.setTextColor(0xFFB4B4B4);
					holder.priceView.setText(holder.priceView.getText()
							.toString()
							+ " / " + activity.getString(R.string.sold_out));
				} else {
					holder.titleView.setTextColor(0xFF000000);
					holder.priceView.setTextColor(0xFF000000);
					holder.priceView.setText(holder.priceView.getText()
							.toString());
				}
			}
		}

		// Bind item click listener
		view.setOnClickListener(new OptionItemClickListener(this, position));
			
		
		return view;
	}
}
