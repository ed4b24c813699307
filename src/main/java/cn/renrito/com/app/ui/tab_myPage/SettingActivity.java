/*
 * Settings screen that builds its menu rows, owns the progress view, and supplies the two
 * callbacks used for the update check. Row order is PUSH, CLEAR_CACHE, RATING for some store
 * channels, and UPDATE last. The adapter and its click listeners reach back into this activity for
 * progress, successListener and errorListener. A logout button is wired here and turned off on
 * resume when no user name is stored.
 */
package cn.renrito.com.app.ui.tab_myPage;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.api.UpdateListener;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.CommonProgressV1;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;

public class SettingActivity extends BaseActivity
{
  CommonProgressV1 progress;
  /**
   * These listeners are passed to the version request started from the UPDATE row. The error side
   * is UpdateCheckCallback, which hides the progress view and may launch the update flow.
   */
  UpdateListener successListener = new VersionCheckCallback(this);
  ApiErrorListener errorListener = new UpdateCheckCallback(this);
  private Button logoutButton;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting);
    findViewById(R.id.back_arrow).setOnClickListener(new FinishClickListener(this));
    SettingAdapter adapter = new SettingAdapter(this, this);
    adapter.items = new ArrayList<>();
    adapter.items.add(SettingItem.PUSH);
    adapter.items.add(SettingItem.CLEAR_CACHE);
    // the rating entry is shown only for some store channels; this build's channel is fixed
    switch ("yingyongbao")
    {
      case "yingyongbao":
      case "baidu":
      case "360":
        adapter.items.add(SettingItem.RATING);
        break;
      case "wmp":
      case "mkt1":
      case "mkt2":
        break;
    }
    // UPDATE is always added after the channel-dependent rows, so it is the last row.
    adapter.items.add(SettingItem.UPDATE);
    ((ListView) findViewById(R.id.listView)).setAdapter(adapter);
    progress = (CommonProgressV1) findViewById(R.id.progress);
    logoutButton = (Button) findViewById(R.id.logout_bt);
    logoutButton.setOnClickListener(new LogoutClickListener(this));
  }

  @Override
  public void onPause()
  {
    super.onPause();
    StatService.onPageEnd(this, "setting");
  }

  @Override
  public void onResume()
  {
    super.onResume();
    StatService.onPageStart(this, "setting");
    // An empty user name disables the logout button and greys it out. Nothing in this class
    // re-enables it, so this holds for the rest of the activity's life.
    if (AppPrefs.getInstance().getUserName().length() == 0)
    {
      logoutButton.setEnabled(false);
      logoutButton.setBackgroundResource(R.color.cart_bt_pressed);
      logoutButton.setTextColor(Color.WHITE);
    }
  }

}
