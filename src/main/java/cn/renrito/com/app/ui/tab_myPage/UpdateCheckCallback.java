/*
 * Handles a failed response from the settings update check. The progress view is hidden first in
 * every case. A response with status 810 carries version data in its body: a non-empty parse
 * launches the update flow, and an empty one shows the common error toast. Any other status, or no
 * network response at all, shows the same common toast.
 */
package cn.renrito.com.app.ui.tab_myPage;

import cn.renrito.com.app.R;
import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.api.JsonHelper;
import cn.renrito.com.app.ui.common.ToastUtil;
import cn.renrito.com.app.ui.update.UpdateLauncher;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

final class UpdateCheckCallback extends ApiErrorListener {
  final SettingActivity activity;

  UpdateCheckCallback(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onErrorResponse(com.android.volley.VolleyError error) {
    this.activity.progress.hide();
    com.android.volley.NetworkResponse networkResponse = error.networkResponse;
    if (networkResponse != null) {
      switch (networkResponse.statusCode) {
        // Status 810 is the only code that reads the body; the update data arrives through this
        // error path.
        case 810:
          // An 810 with no body shows nothing beyond hiding the progress.
          if (networkResponse.data != null) {
            try {
              ArrayList updateData = JsonHelper.parseAppVersion(new JSONObject(new String(networkResponse.data)));
              if (updateData.size() != 0) {
                // The parsed list and the flag true are handed to the update launcher, with this
                // activity as its context.
                UpdateLauncher.launch(this.activity, updateData, true);
              } else {
                ToastUtil.show(this.activity, this.activity.getString(R.string.status_code_common));
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
          break;
        default:
          ToastUtil.show(this.activity, this.activity.getString(R.string.status_code_common));
          break;
      }
    } else {
      ToastUtil.show(this.activity, this.activity.getString(R.string.status_code_common));
    }
  }
}
