/*
 * Toggles push notifications from the settings row. Turning push off clears the flag, unbinds push
 * through PushHelper and resets the badge count to 0. Turning it on only sets the flag. Either
 * way, the adapter is told to redraw, so the row shows the new on/off text.
 */
package cn.renrito.com.app.ui.tab_myPage;

import android.view.View;

import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.baidu.push.PushHelper;

final class PushToggleListener implements View.OnClickListener {
  final SettingAdapter adapter;

  PushToggleListener(SettingAdapter adapter) {
    this.adapter = adapter;
  }

  public final void onClick(View view) {
    if (AppPrefs.getInstance().isPush()) {
      AppPrefs.getInstance().setPush(false);
      PushHelper.unbind(this.adapter.context, 0);
      AppPrefs.getInstance().setBadgeCount(0);
    } else {
      AppPrefs.getInstance().setPush(true);
    }
    this.adapter.notifyDataSetChanged();
  }
}
