/*
 * Opens the login activity, sliding it in from the bottom to match the bottom exit that closeLogin
 * uses.
 */
package cn.renrito.com.app.alipay.login;

import android.content.Intent;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.BaseActivity;

public final class LoginLauncher
{
  public static void start(BaseActivity activity)
  {
    activity.startActivity(new Intent(activity, AlipayLogin.class));
    activity.overridePendingTransition(R.anim.enter_from_bottom, R.anim.no_anime);
  }
}
