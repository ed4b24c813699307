package cn.renrito.com.app.alipay.login;

import android.content.Intent;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.BaseActivity;

public final class LoginLauncher
{
  public static void start(BaseActivity paramBaseActivity)
  {
    paramBaseActivity.startActivity(new Intent(paramBaseActivity, AlipayLogin.class));
    paramBaseActivity.overridePendingTransition(R.anim.enter_from_bottom, R.anim.no_anime);
  }
}
