/*
 * Builds the my-page menu rows for a ListView from the MenuItemType list in items, which
 * MyPageFragment fills on each resume. LOGIN, ACCOUNT_INFO, QQ and DIV rows inflate their own
 * layouts. BUYING_LIST, RECENT, CS and INTRODUCE_WMP share one icon-and-text layout through
 * bindItemView. Each bound row gets a new click listener: the login button starts login, the QQ
 * row copies the id, and menu rows open their screen through MenuItemClickListener.
 */
package cn.renrito.com.app.ui.tab_myPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.tab_myPage.holder.IconTextHolder;

import java.util.ArrayList;

public final class MyPageAdapter extends BaseAdapter {

	ArrayList<MenuItemType> items;
	BaseActivity activity;

	public MyPageAdapter(final BaseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(final int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	/**
	 * Each position is its own view type, so recycled views come back only to the position that
	 * built them, and the holder cast in bindItemView always finds an IconTextHolder.
	 */
	@Override
	public int getItemViewType(final int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return this.items.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final MenuItemType viewType = this.items
				.get(this.getItemViewType(position));

		LayoutInflater inflater;
		Button loginBt;

		switch (viewType) {
		case LOGIN:
			inflater = LayoutInflater.from(this.activity);
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.cell_mypage_login,
						parent, false);
			}
			loginBt = (Button) convertView
					.findViewById(R.id.mypage_cell_login_bt);
			loginBt.setOnClickListener(new LoginClickListener(this));
			break;
		// The user name is read from AppPrefs on every bind rather than cached, so a changed name
		// shows once the fragment rebuilds the list.
		case ACCOUNT_INFO:
			inflater = LayoutInflater.from(this.activity);
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.cell_mypage_account_info, parent, false);
			}
			((TextView) convertView.findViewById(R.id.account_text))
					.setText(AppPrefs.getInstance().getUserName());
			break;
		case BUYING_LIST:
			convertView = this.bindItemView(convertView,
					MenuItemType.BUYING_LIST, parent);
			break;
		case RECENT:
			convertView = this
					.bindItemView(convertView, MenuItemType.RECENT, parent);
			break;
		case CS:
			convertView = this.bindItemView(convertView, MenuItemType.CS, parent);
			break;
		case INTRODUCE_WMP:
			convertView = this.bindItemView(convertView,
					MenuItemType.INTRODUCE_WMP, parent);
			break;
		case QQ:
			inflater = LayoutInflater.from(this.activity);
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.cell_mypage_qq, parent,
						false);
			}

			// The copy fires on a tap anywhere in the QQ row, since the listener sits on the whole
			// cell.
			convertView.setOnClickListener(new QqCopyClickListener(this));
			break;
		case DIV:
			inflater = LayoutInflater.from(this.activity);
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.cell_mypage_div,
						parent, false);
			}
			break;
		}
		return convertView;
	}

	/**
	 * Inflates cell_mypage_common once per cell and keeps its label and icon in an IconTextHolder
	 * tag. Each call then sets the string and drawable for the type and attaches a
	 * MenuItemClickListener bound to that type.
	 */
	private View bindItemView(View v, MenuItemType type, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(this.activity);
		IconTextHolder holder;
		if (v == null) {
			holder = new IconTextHolder();
			v = inflater.inflate(R.layout.cell_mypage_common, parent, false);
			holder.label = (TextView) v.findViewById(R.id.subjuct_text);
			holder.icon = (ImageView) v.findViewById(R.id.image);
			v.setTag(holder);
		} else {
			holder = (IconTextHolder) v.getTag();
		}
		switch (type) {
		case BUYING_LIST:
			holder.label.setText(R.string.buying_list);
			holder.icon.setImageResource(R.drawable.and_icon_buy);
			break;
		case RECENT:
			holder.label.setText(R.string.recent);
			holder.icon.setImageResource(R.drawable.and_icon_look);
			break;
		case CS:
			holder.label.setText(R.string.cs);
			holder.icon.setImageResource(R.drawable.and_icon_customer);
			break;
		case INTRODUCE_WMP:
			holder.label.setText(R.string.introduce_wmp);
			holder.icon.setImageResource(R.drawable.and_icon_company);
			break;
		}

		v.setOnClickListener(new MenuItemClickListener(this, type));

		return v;
	}
}
