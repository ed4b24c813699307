/*
 * Routes cart requests from other screens. A user with no stored user name is sent to login first.
 * Otherwise, REQUEST_HOME (0) selects the cart tab of the root activity, and REQUEST_CART (11)
 * opens CartActivity for a result from a detail screen. Any other code does nothing.
 */
package cn.renrito.com.app.ui.tab_cart;

import android.content.Intent;

import cn.renrito.com.app.alipay.login.LoginLauncher;
import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.detailView.DetailViewActivity;
import cn.renrito.com.app.ui.root.RootFragmentActivity;
import cn.renrito.com.app.ui.root.RootTabs;

public final class CartNavigator
{
  public static int REQUEST_CART;
  public static int REQUEST_HOME = 0;
  
  static
  {
    REQUEST_CART = 11;
  }
  
  public static void handleRequest(BaseActivity activity, int requestCode)
  {
    // The login check comes first, so neither request code is acted on while the user name is
    // empty.
    if (AppPrefs.getInstance().getUserName().length() == 0)
    {
      LoginLauncher.start(activity);
      return;
    }
    // REQUEST_HOME switches to the cart tab of the root. The activity must be a
    // RootFragmentActivity, or the cast throws ClassCastException.
    if (requestCode == REQUEST_HOME)
    {
      ((RootFragmentActivity)activity).setCurrentTab(RootTabs.CART - 1);
      return;
    }
    if (requestCode == REQUEST_CART)
    {
      DetailViewActivity detailViewActivity = (DetailViewActivity)activity;
      detailViewActivity.startActivityForResultAnimated(new Intent(detailViewActivity, CartActivity.class), REQUEST_CART);
    }
  }
}
