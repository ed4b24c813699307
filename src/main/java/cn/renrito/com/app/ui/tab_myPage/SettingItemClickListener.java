/*
 * Runs the action for a tapped settings row. Clearing the cache shows progress and moves the disk
 * clear to a new thread, which later reports back through the adapter's handler. Rating opens a
 * store page in a browser or app. Update shows progress and sends a request whose outcome goes to
 * SettingActivity's success and error listeners.
 */
package cn.renrito.com.app.ui.tab_myPage;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.renrito.com.app.api.ApiClient;

final class SettingItemClickListener implements View.OnClickListener {
  final SettingAdapter adapter;
  final SettingItem item;

  SettingItemClickListener(SettingAdapter adapter, SettingItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View view) {
    switch (this.item) {
      case CLEAR_CACHE:
        this.adapter.activity.progress.show(true);
        // Clearing the disk cache is moved off the calling thread. ClearCacheTask then messages
        // the adapter, which hides the progress shown above.
        new Thread(new ClearCacheTask(this)).start();
        break;
      case RATING:
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("http://android.myapp.com/myapp/detail.htm?apkName=cn.renrito.com.app"));
        this.adapter.activity.startActivity(intent);
        break;
      case UPDATE:
        this.adapter.activity.progress.show(true);
        ApiClient client = new ApiClient();
        // The progress shown above is hidden by UpdateCheckCallback when this request fails. The
        // update check's result is delivered through these two listeners.
        client.request(2, client.baseUrl + "login", this.adapter.activity.successListener, this.adapter.activity.errorListener, "login");
        break;
    }
  }
}
