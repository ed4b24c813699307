/*
 * Opens SettingActivity with an animated start from the fragment's host activity when the settings
 * button wired up in MyPageFragment.onCreateView is tapped.
 */
package cn.renrito.com.app.ui.tab_myPage;

import android.content.Intent;
import android.view.View;

import cn.renrito.com.app.ui.common.BaseActivity;

final class SettingClickListener implements View.OnClickListener {

	final MyPageFragment fragment;

	SettingClickListener(MyPageFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(
				(BaseActivity) this.fragment.getBaseActivity(),
				SettingActivity.class);

		((BaseActivity) this.fragment.getBaseActivity()).startActivityAnimated(intent, true);
	}
}
