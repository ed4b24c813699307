/*
 * Feeds a ListView with one row per IntroduceType held in items, which the owner must fill before
 * the list asks for a count. QR-code and weixin rows inflate their own layouts. The five text rows
 * share one layout built by bindTextCell, which sets the label and attaches an
 * IntroduceItemClickListener carrying the row's type. Taps on the weixin row go to
 * WeixinCopyClickListener instead.
 */
package cn.renrito.com.app.ui.tab_myPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.tab_myPage.holder.IconTextHolder;

import java.util.ArrayList;

public final class IntroduceAdapter extends BaseAdapter {

	ArrayList<IntroduceType> items;
	BaseActivity activity;

	public IntroduceAdapter(BaseActivity activity) {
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

	/**
	 * Giving every position its own view type means a recycled convertView only comes back for the
	 * position that built it, so its layout and tag always match the row being bound.
	 */
	@Override
	public int getItemViewType(int position) {

		return position;
	}

	@Override
	public int getViewTypeCount() {

		return this.items.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Since the view type equals the position, this is the same as items.get(position).
		final IntroduceType viewType = this.items
				.get(this.getItemViewType(position));

		switch (viewType) {
		case QRCODE:
			LayoutInflater inflater = LayoutInflater.from(this.activity);
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.cell_introduce_qrcode,
						parent, false);
			}
			break;
		case POLICY:
			convertView = this.bindTextCell(convertView,
					IntroduceType.POLICY, parent);
			break;
		case PRIVATE:
			convertView = this.bindTextCell(convertView, IntroduceType.PRIVATE,
					parent);
			break;
		case WMP:
			convertView = this
					.bindTextCell(convertView, IntroduceType.WMP, parent);
			break;
		case WMP_APP:
			convertView = this.bindTextCell(convertView, IntroduceType.WMP_APP,
					parent);
			break;
		case WEIBO:
			convertView = this.bindTextCell(convertView, IntroduceType.WEIBO,
					parent);
			break;
		case WEIXIN:
			inflater = LayoutInflater.from(this.activity);
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.cell_introduce_weixin,
						parent, false);
			}
			convertView.setOnClickListener(new WeixinCopyClickListener(this));
			break;
		}

		return convertView;
	}

	/**
	 * Reuses the IconTextHolder kept as the view's tag when the view is recycled, so findViewById
	 * runs only once per inflated cell. The label text and the click listener are rebound on every
	 * call.
	 */
	private View bindTextCell(View v, IntroduceType type, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(this.activity);
		IconTextHolder holder;
		if (v == null) {
			holder = new IconTextHolder();
			v = inflater.inflate(R.layout.cell_introduce_common, parent, false);
			holder.label = (TextView) v.findViewById(R.id.subjuct_text);
			v.setTag(holder);
		} else {
			holder = (IconTextHolder) v.getTag();
		}
		switch (type) {
		case POLICY:
			holder.label.setText(R.string.introduce_agreement);
			break;
		case PRIVATE:
			holder.label.setText(R.string.introduce_policy);
			break;
		case WMP:
			holder.label.setText(R.string.introduce_wmp);
			break;
		case WMP_APP:
			holder.label.setText(R.string.introduce_app);
			break;
		case WEIBO:
			holder.label.setText(R.string.introduce_weibo);
			break;
		}

		v.setOnClickListener(new IntroduceItemClickListener(this, type));

		return v;
	}
}
