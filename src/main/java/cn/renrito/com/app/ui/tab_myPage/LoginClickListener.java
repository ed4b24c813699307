/*
 * Starts the login flow through LoginLauncher from the adapter's activity; MyPageAdapter attaches
 * it to the login button of the LOGIN row.
 */
package cn.renrito.com.app.ui.tab_myPage;

import android.view.View;

import cn.renrito.com.app.alipay.login.LoginLauncher;

final class LoginClickListener implements View.OnClickListener {

	final MyPageAdapter adapter;

	LoginClickListener(MyPageAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		LoginLauncher.start(this.adapter.activity);
	}

}
