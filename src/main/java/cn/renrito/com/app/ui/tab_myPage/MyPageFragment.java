/*
 * Shows the my-page menu list and rebuilds its rows on every resume according to login state.
 * onCreateView must run first, since it creates the adapter and finds the ListView that onResume
 * fills. onResume and onPause bracket the "myTab" page in StatService.
 */
package cn.renrito.com.app.ui.tab_myPage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.BaseFragment;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;

public final class MyPageFragment extends BaseFragment {

	private MyPageAdapter menuAdapter;
	private ListView menuList;

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_mypage, container,
				false);

		View settingBt = view.findViewById(R.id.settingBt);
		settingBt.setOnClickListener(new SettingClickListener(this));

		this.menuAdapter = new MyPageAdapter((BaseActivity) this
				.getBaseActivity());

		this.menuList = (ListView) view.findViewById(R.id.menu_list);

		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		StatService.onPageStart((BaseActivity) this.getBaseActivity(), "myTab");

		MyPageAdapter adapter = this.menuAdapter;
		// A user counts as logged in when the stored pref_token string is non-empty; mode 0 is the
		// private preferences mode.
		boolean isLoggedIn = AppPrefs.getInstance().context
				.getSharedPreferences("wmp_cn_pref", 0)
				.getString("pref_token", "").length() != 0 ? true : false;

		// After the first resume the same list is cleared rather than replaced, so the adapter
		// keeps one list object.
		if (adapter.items == null) {
			adapter.items = new ArrayList<MenuItemType>();
		} else {
			adapter.items.clear();
		}

		// Logged in gives seven rows starting with ACCOUNT_INFO; logged out gives six, with LOGIN
		// first and no BUYING_LIST.
		if (isLoggedIn) {
			adapter.items.add(MenuItemType.ACCOUNT_INFO);
			adapter.items.add(MenuItemType.DIV);
			adapter.items.add(MenuItemType.BUYING_LIST);
			adapter.items.add(MenuItemType.RECENT);
			adapter.items.add(MenuItemType.CS);
			adapter.items.add(MenuItemType.INTRODUCE_WMP);
			adapter.items.add(MenuItemType.QQ);
		} else {
			adapter.items.add(MenuItemType.LOGIN);
			adapter.items.add(MenuItemType.DIV);
			adapter.items.add(MenuItemType.RECENT);
			adapter.items.add(MenuItemType.CS);
			adapter.items.add(MenuItemType.INTRODUCE_WMP);
			adapter.items.add(MenuItemType.QQ);
		}

		adapter.notifyDataSetChanged();

		// Setting the adapter again makes the ListView re-read getViewTypeCount, which tracks the
		// row count and so moves between six and seven with login state.
		this.menuList.setAdapter(this.menuAdapter);
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd((BaseActivity) this.getBaseActivity(), "myTab");
	}
}
