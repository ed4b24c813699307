/*
 * Opens the AlipayLogin screen from a BaseActivity, entering with the enter_from_bottom animation
 * while the current screen uses no_anime.
 */
package cn.renrito.com.app.alipay.login;

import android.content.Intent;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.BaseActivity;

public class Login {
	public static void show(BaseActivity act) {
		
		Intent intent = new Intent(act, AlipayLogin.class);
		act.startActivity(intent);

        // Must follow startActivity so the override applies to this transition.
        act.overridePendingTransition(R.anim.enter_from_bottom, R.anim.no_anime);
	}
}
