/*
 * Feeds a ListView the personal menu, whose rows depend on whether the user is logged in.
 * setLogedIn must be called before the list asks for getCount, since it builds the row list
 * through setData and then notifies the list. getView switches on each row's menu value and hands
 * it to one builder per kind. The divider and QQ rows are fixed layouts, the account row shows the
 * stored user name, and the login row has a button. Shared icon-and-text rows open other screens,
 * and the contact row opens the phone dialer. Each menu kind has its own view type, so recycled
 * views only return to rows of the same kind.
 */
package cn.renrito.com.app.ui.tab_myPage;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.alipay.login.Login;
import cn.renrito.com.app.common.Preference;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.purchaseHistory.PurchaseHistoryActivity;
import cn.renrito.com.app.ui.tab_myPage.viewHolder.CommonViewHolder;

import java.util.ArrayList;

public class MyPageListViewApapter extends BaseAdapter {
	/**
	 * Each value's ordinal is its view type, so getViewTypeCount grows with this enum on its own;
	 * DIV is type 7, for instance, whatever position it takes.
	 */
	private enum MyPageMenuEnum {
		ACCOUNT_INFO, LOGIN, BUYING_LIST, CS, INTRODUCE_WMP, CONTACT, QQ, DIV, RECENT
	}

	/**
	 * Last state handed to setLogedIn; it is only passed straight on to setData.
	 */
	private boolean mIsLogedIn = false;
	/**
	 * Null until the first setLogedIn call, so getCount would throw a NullPointerException before
	 * it; afterwards the same list is cleared and refilled.
	 */
	private ArrayList<MyPageMenuEnum> mMyPageMenuEnumArrayList;
	private BaseActivity mActivity;

	public MyPageListViewApapter(BaseActivity act) {
		mActivity = act;
	}

	@Override
	public int getCount() {
		// Gives 8 rows when logged in and 7 when logged out, as filled by setData.
		return mMyPageMenuEnumArrayList.size();
	}

	@Override
	public MyPageMenuEnum getItem(int position) {
		return mMyPageMenuEnumArrayList.get(position);
	}

	/**
	 * mIsLogedIn 값에 따라 보여지는 값이 달라지기 때문에 mIsLogedIn에 따라서 달라지게 setData 함수와 getCount 가 달라진다.
	 */
	private void setData(boolean isLogedIn) {
		// 1. 초기화
		if (mMyPageMenuEnumArrayList == null)
			mMyPageMenuEnumArrayList = new ArrayList<MyPageMenuEnum>();
		else
			mMyPageMenuEnumArrayList.clear();

		// Logged in, the first row shows the account and BUYING_LIST follows the divider; logged
		// out, a login row leads instead and there is no purchase history row.
		if (isLogedIn == true) {
			// 2. 데이터 셋팅
			mMyPageMenuEnumArrayList.add(MyPageMenuEnum.ACCOUNT_INFO);
			mMyPageMenuEnumArrayList.add(MyPageMenuEnum.DIV);
			mMyPageMenuEnumArrayList.add(MyPageMenuEnum.BUYING_LIST);
			mMyPageMenuEnumArrayList.add(MyPageMenuEnum.RECENT);
			mMyPageMenuEnumArrayList.add(MyPageMenuEnum.CS);
			mMyPageMenuEnumArrayList.add(MyPageMenuEnum.INTRODUCE_WMP);
			mMyPageMenuEnumArrayList.add(MyPageMenuEnum.CONTACT);
			mMyPageMenuEnumArrayList.add(MyPageMenuEnum.QQ);
		} else {
			// 2. 데이터 셋팅
			mMyPageMenuEnumArrayList.add(MyPageMenuEnum.LOGIN);
			mMyPageMenuEnumArrayList.add(MyPageMenuEnum.DIV);
			mMyPageMenuEnumArrayList.add(MyPageMenuEnum.RECENT);
			mMyPageMenuEnumArrayList.add(MyPageMenuEnum.CS);
			mMyPageMenuEnumArrayList.add(MyPageMenuEnum.INTRODUCE_WMP);
			mMyPageMenuEnumArrayList.add(MyPageMenuEnum.CONTACT);
			mMyPageMenuEnumArrayList.add(MyPageMenuEnum.QQ);
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Rebuilds the rows for the new state before notifying, so the list reads the new count and
	 * rows together.
	 */
	public void setLogedIn(boolean isLogedIn) {
		mIsLogedIn = isLogedIn;
		setData(mIsLogedIn);
		notifyDataSetChanged();
	}

	/**
	 * One view type per menu kind, so each row only receives views recycled from the same kind.
	 */
	@Override
	public int getItemViewType(int position) {
		// Uses the ordinal rather than the position because a row's position shifts between
		// states; CS is row 4 when logged in and row 3 when logged out, but its type stays 3.
		return mMyPageMenuEnumArrayList.get(position).ordinal();
	}

	/**
	 * One type for every menu kind, whatever the login state.
	 */
	@Override
	public int getViewTypeCount() {
		// Nine types, fixed at compile time, and every ordinal from 0 to 8 falls below it.
		return MyPageMenuEnum.values().length;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Picks the row's own menu entry.
		switch (mMyPageMenuEnumArrayList.get(position)) {
		case LOGIN:
			convertView = setLoginCell(convertView, parent);
			break;
		case ACCOUNT_INFO:
			convertView = setAccountInfoCell(convertView, parent);
			break;
		case BUYING_LIST:
			convertView = setCommonCell(convertView, MyPageMenuEnum.BUYING_LIST, parent);
			break;
		case RECENT:
			convertView = setCommonCell(convertView, MyPageMenuEnum.RECENT, parent);
			break;
		case CS:
			convertView = setCommonCell(convertView, MyPageMenuEnum.CS, parent);
			break;
		case INTRODUCE_WMP:
			convertView = setCommonCell(convertView, MyPageMenuEnum.INTRODUCE_WMP, parent);
			break;
		case CONTACT:
			convertView = setContactCell(convertView, parent);
			break;
		case QQ:
			convertView = setQQCell(convertView, parent);
			break;
		case DIV:
			convertView = setDivCell(convertView, parent);
			break;
		}
		return convertView;
	}

	/**
	 * ACTION_DIAL opens the dialer with the number from the center_phone_num resource filled in
	 * after the tel: scheme; the user still places the call.
	 */
	private void makePhoneCall() {
		String uri = "tel:" + mActivity.getResources().getString(R.string.center_phone_num);
		Intent intent = new Intent(Intent.ACTION_DIAL);
		intent.setData(Uri.parse(uri));
		mActivity.startActivity(intent);
	}

	/**
	 * The divider row has nothing to bind, so a recycled view is returned as is.
	 */
	private View setDivCell(View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(mActivity);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.cell_mypage_div, parent, false);
		}
		return convertView;
	}

	/**
	 * The name is read from Preference on every bind, so a recycled row shows the current user;
	 * the text view is looked up each time since no holder is kept.
	 */
	private View setAccountInfoCell(View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(mActivity);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.cell_mypage_account_info, parent, false);
		}
		TextView tv = (TextView) convertView.findViewById(R.id.account_text);
		tv.setText(Preference.getInstance().getUserName());
		return convertView;
	}

	/**
	 * The button's listener is replaced on each bind and hands this activity to Login.show.
	 */
	private View setLoginCell(View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(mActivity);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.cell_mypage_login, parent, false);
		}
		Button bt = (Button) convertView.findViewById(R.id.mypage_cell_login_bt);
		bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 로그인 화면 호출
				Login.show(mActivity);
			}
		});
		return convertView;
	}

	/**
	 * Four kinds share this layout but keep separate view types, so the tag read back here was
	 * always set by this method.
	 */
	private View setCommonCell(View convertView, final MyPageMenuEnum type, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(mActivity);
		CommonViewHolder commonViewHolder;
		if (convertView == null) {
			commonViewHolder = new CommonViewHolder();
			convertView = inflater.inflate(R.layout.cell_mypage_common, parent, false);
			commonViewHolder.textView = (TextView) convertView.findViewById(R.id.subjuct_text);
			commonViewHolder.imageView = (ImageView) convertView.findViewById(R.id.image);
			convertView.setTag(commonViewHolder);
		} else {
			commonViewHolder = (CommonViewHolder) convertView.getTag();
		}

		switch (type) {
		case BUYING_LIST:
			commonViewHolder.textView.setText(R.string.buying_list);
			commonViewHolder.imageView.setImageResource(R.drawable.and_icon_buy);
			break;
		case RECENT:
			commonViewHolder.textView.setText(R.string.recent);
			commonViewHolder.imageView.setImageResource(R.drawable.and_icon_look);
			break;
		case CS:
			commonViewHolder.textView.setText(R.string.cs);
			commonViewHolder.imageView.setImageResource(R.drawable.and_icon_customer);
			break;
		case INTRODUCE_WMP:
			commonViewHolder.textView.setText(R.string.introduce_wmp);
			commonViewHolder.imageView.setImageResource(R.drawable.and_icon_company);
			break;
		}

		// The listener is replaced on each bind and captures this row's type.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = null;
				switch (type) {
				case BUYING_LIST:
					// Purchase history starts for a result with request code 100 and returns
					// early, skipping the animated start below.
					Intent intent1 = new Intent(mActivity, PurchaseHistoryActivity.class);
					mActivity.startActivityForResultAnimated(intent1, 100);
					return;
				case RECENT:
					intent = new Intent(mActivity, RecentActivity.class);
					break;
				case CS:
					intent = new Intent(mActivity, CsActivity.class);
					break;
				case INTRODUCE_WMP:
					intent = new Intent(mActivity, IntroduceActivity.class);
					break;
				}
				// intent stays null for any type without a case above, and then nothing starts.
				if (intent != null)
					mActivity.startActivityAnimated(intent, true);
			}
		});

		return convertView;
	}

	/**
	 * The whole row is clickable and dials the center number through makePhoneCall.
	 */
	private View setContactCell(View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(mActivity);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.cell_mypage_contact, parent, false);
		}
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 전화걸기
				makePhoneCall();
			}
		});
		return convertView;
	}

	/**
	 * The QQ row inflates a fixed layout with nothing bound and no click handler set here.
	 */
	private View setQQCell(View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(mActivity);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.cell_mypage_qq, parent, false);
		}
		return convertView;
	}

}
