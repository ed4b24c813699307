/*
 * Binds the browsing history list. Each MyPageItem gives a thumbnail loaded by Glide from iconUrl,
 * a title from value, and a date header taken from the first ten characters of linkUrl. Tags on
 * the detail area and the delete button hold the row position, which RecentDetailClickListener and
 * RecentDeleteClickListener read back to find the item.
 */
package cn.renrito.com.app.ui.tab_myPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.ResizableImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public final class RecentAdapter extends BaseAdapter {

	ArrayList<MyPageItem> items = new ArrayList<>();
	BaseActivity activity;

	public RecentAdapter(BaseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {

		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public int getItemViewType(int position) {

		return 0;
	}

	@Override
	public int getViewTypeCount() {
		// All rows share view type 0, but the reported count never drops below one, since ListView
		// rejects a view type count under one.
		return this.items.size() == 0 ? 1 : items.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = LayoutInflater.from(this.activity);
		MyPageViewHolder holder;
		if (convertView == null) {
			// Holder views are found once per inflated cell and kept as the tag, so a recycled
			// convertView skips findViewById.
			holder = new MyPageViewHolder(this, (byte) 0);
			convertView = inflater.inflate(R.layout.cell_recent, parent, false);
			holder.thumbnail = (ResizableImageView) convertView
					.findViewById(R.id.image);
			holder.titleText = (TextView) convertView.findViewById(R.id.title);
			holder.divider = convertView.findViewById(R.id.date_layout);
			holder.badge = convertView.findViewById(R.id.deal_layout);
			holder.descText = (TextView) convertView.findViewById(R.id.date_tv);
			holder.actionButton = (Button) convertView.findViewById(R.id.del_bt);
			convertView.setTag(holder);
		} else {
			holder = (MyPageViewHolder) convertView.getTag();
		}

		// DiskCacheStrategy.ALL caches both the source and the transformed result; the same stock
		// thumbnail serves as both placeholder and error image.
		Glide.with(this.activity).load(this.items.get(position).iconUrl).crossFade()
				.dontTransform().diskCacheStrategy(DiskCacheStrategy.ALL)
				.error(R.drawable.and_temp_thumb).placeholder(R.drawable.and_temp_thumb)
				.into(holder.thumbnail);

		holder.titleText.setText(this.items.get(position).value);
		
		// the date header is shown only on the first item of each day
		if(position != 0 && this.items.get(position).linkUrl.substring(0, 10).equals(this.items.get(position-1).linkUrl.substring(0, 10))) {
			// Each linkUrl needs at least ten characters or substring throws. A header is hidden
			// only when the previous row has the same prefix, so rows from one day share a header
			// only when they are adjacent.
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
			holder.descText.setText(formatDate(this.items.get(position).linkUrl.substring(0, 10)));
		}
		
		holder.badge.setTag(position);
		holder.badge.setHasTransientState(true);
		holder.badge.setOnClickListener(new RecentDetailClickListener(this));
		
		holder.actionButton.setTag(position);
		holder.actionButton.setOnClickListener(new RecentDeleteClickListener(this));

		return convertView;
	}
	
	/**
	 * Turns a dash-separated prefix into Chinese date form by replacing the first two dashes with
	 * 年 and 月, each followed by a space, and appending 日, so "a-b-c" becomes "a年 b月 c日". With no
	 * dash, the input comes back with only 日 added.
	 */
	private static String formatDate(final String input) {
		String output = input;
		try {
			output = output.replaceFirst("-", "年 ");
			output = output.replaceFirst("-", "月 ");
			output += "日";
		} catch (Exception e) {
		}
		return output;
	}
}
