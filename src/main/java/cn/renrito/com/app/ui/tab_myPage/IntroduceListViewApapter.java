/*
 * Feeds a ListView one row for each IntroduceMenu value, in declared order. setData must run
 * before the list asks for getCount, since the row list stays null until then. getView sends the
 * QRCODE row to a fixed layout and every other row to a shared text layout. A click on a text row
 * opens WebViewActivity with a numeric extra_code, or IntroductionActivity for WMP_APP. Each
 * position is its own view type, so a recycled view always comes back to the row that built it.
 */
package cn.renrito.com.app.ui.tab_myPage;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.WebViewActivity;
import cn.renrito.com.app.ui.introduction.IntroductionActivity;
import cn.renrito.com.app.ui.tab_myPage.viewHolder.CommonViewHolder;

import java.util.ArrayList;

public class IntroduceListViewApapter extends BaseAdapter {
	/**
	 * Declaration order sets row order, because setData adds values() in sequence; so each row's
	 * position equals its ordinal, 0 to 5.
	 */
	private enum IntroduceMenu {
		QRCODE, POLICY, PRIVATE, WMP, WMP_APP, WEIBO
	}

	private BaseActivity mActivity;
	/**
	 * Null until setData runs; getCount, getItem and getViewTypeCount would throw a
	 * NullPointerException before that.
	 */
	private ArrayList<IntroduceMenu> mIntroduceMenuList;

	public IntroduceListViewApapter(BaseActivity act) {
		mActivity = act;
	}

	/**
	 * Builds a fresh list on each call rather than clearing the old one; it does not call
	 * notifyDataSetChanged, so a list already showing rows is not told to refresh.
	 */
	public void setData() {
		mIntroduceMenuList = new ArrayList<IntroduceMenu>();
		for (IntroduceMenu menu : IntroduceMenu.values()) {
			mIntroduceMenuList.add(menu);
		}
	}

	@Override
	public int getCount() {
		return mIntroduceMenuList.size();
	}

	@Override
	public IntroduceMenu getItem(int position) {
		return mIntroduceMenuList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Position doubles as the view type, so six rows give six types (0 to 5), matching the size
	 * that getViewTypeCount returns; setCommonCell relies on this to find a CommonViewHolder in
	 * every recycled tag.
	 */
	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return mIntroduceMenuList.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Because getItemViewType returns the position itself, this reads the row's own menu
		// value.
		switch (mIntroduceMenuList.get(getItemViewType(position))) {
		case QRCODE:
			convertView = setQrCodeCell(convertView, parent);
			break;
		case POLICY:
			convertView = setCommonCell(convertView, IntroduceMenu.POLICY, parent);
			break;
		case PRIVATE:
			convertView = setCommonCell(convertView, IntroduceMenu.PRIVATE, parent);
			break;
		case WMP:
			convertView = setCommonCell(convertView, IntroduceMenu.WMP, parent);
			break;
		case WMP_APP:
			convertView = setCommonCell(convertView, IntroduceMenu.WMP_APP, parent);
			break;
		case WEIBO:
			convertView = setCommonCell(convertView, IntroduceMenu.WEIBO, parent);
			break;
		}
		return convertView;
	}

	/**
	 * The QR row has nothing to bind, so a recycled view is returned as is.
	 */
	private View setQrCodeCell(View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(mActivity);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.cell_introduce_qrcode, parent, false);
		}
		return convertView;
	}

	/**
	 * The holder is made once at inflation and kept in the view's tag; later binds read it back
	 * instead of calling findViewById again.
	 */
	private View setCommonCell(View convertView, final IntroduceMenu type, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(mActivity);
		CommonViewHolder commonViewHolder;
		if (convertView == null) {
			commonViewHolder = new CommonViewHolder();
			convertView = inflater.inflate(R.layout.cell_introduce_common, parent, false);
			commonViewHolder.textView = (TextView) convertView.findViewById(R.id.subjuct_text);
			convertView.setTag(commonViewHolder);
		} else {
			commonViewHolder = (CommonViewHolder) convertView.getTag();
		}

		// QRCODE has no case here because getView never sends it to this method.
		switch (type) {
		case POLICY:
			commonViewHolder.textView.setText(R.string.introduce_agreement);
			break;
		case PRIVATE:
			commonViewHolder.textView.setText(R.string.introduce_policy);
			break;
		case WMP:
			commonViewHolder.textView.setText(R.string.introduce_wmp);
			break;
		case WMP_APP:
			commonViewHolder.textView.setText(R.string.introduce_app);
			break;
		case WEIBO:
			commonViewHolder.textView.setText(R.string.introduce_weibo);
			break;
		}

		// A new listener replaces the old one on every bind, capturing this row's type.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// WebViewActivity is the default target; extra_code is 1 for POLICY, 7 for
				// PRIVATE, 5 for WMP and 6 for WEIBO.
				Intent intent = new Intent(mActivity, WebViewActivity.class);
				switch (type) {
				case POLICY:
					intent.putExtra("extra_code", 1);
					break;
				case PRIVATE:
					intent.putExtra("extra_code", 7);
					break;
				case WMP:
					intent.putExtra("extra_code", 5);
					break;
				case WMP_APP:
					// WMP_APP swaps in a different activity and sends extra_from instead of
					// extra_code.
					intent = new Intent(mActivity, IntroductionActivity.class);
					intent.putExtra("extra_from", 1);
					break;
				case WEIBO:
					intent.putExtra("extra_code", 6);
					break;
				}
				mActivity.startActivityAnimated(intent, true);
			}
		});
		return convertView;
	}
}
