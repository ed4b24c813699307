/*
 * Handles the app-version check response on the settings screen. It hides the progress view and
 * parses the available versions. It then either starts the update flow with those versions or,
 * when there are none, shows a latest-version toast.
 */
package cn.renrito.com.app.ui.tab_myPage;

import cn.renrito.com.app.R;
import cn.renrito.com.app.api.JsonHelper;
import cn.renrito.com.app.api.UpdateListener;
import cn.renrito.com.app.ui.common.ToastUtil;
import cn.renrito.com.app.ui.update.UpdateLauncher;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

final class VersionCheckCallback extends UpdateListener {
    final SettingActivity activity;

    VersionCheckCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject response) {
        this.activity.progress.hide();
        // Starts as an empty list, so a JSONException falls through to the latest-version toast
        // instead of reaching a null list.
        ArrayList versions = new ArrayList();
        try {
            versions = JsonHelper.parseAppVersion(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (versions.size() != 0) {
            UpdateLauncher.launch(this.activity, versions, false);
            return;
        }
        ToastUtil.show(this.activity, this.activity.getString(R.string.latest_version));
    }
}
