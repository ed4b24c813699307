/*
 * Handles a successful version-check response. It refreshes the cached tab data and parses the
 * version list. It then either opens the update screen or falls through to IntroActivity's event
 * URL fetch.
 */
package cn.renrito.com.app.ui.intro;

import cn.renrito.com.app.api.JsonHelper;
import cn.renrito.com.app.api.UpdateListener;
import cn.renrito.com.app.application.WMPCNApplicaion;
import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.ui.common.ToastUtil;
import cn.renrito.com.app.ui.home.TabCache;
import cn.renrito.com.app.ui.update.UpdateLauncher;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

final class UpdateCheckCallback extends UpdateListener {

    final IntroActivity activity10;

    UpdateCheckCallback(IntroActivity act) {
        this.activity10 = act;
    }

    // EFFECTS: parse app version & update data
    @Override
    public final void onResponse(JSONObject response) {
        TabCache.getInstance().lastUpdated = System.currentTimeMillis();
        TabCache.getInstance().clear();

        // Starts empty, so a JSONException from either parse call leaves a size-0 list, and that
        // leads to the event fetch below.
        ArrayList<String> serverList = new ArrayList<String>();
        try {
            JsonHelper.parseDataList(response);
            serverList = JsonHelper.parseAppVersion(response);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show(activity10, "ParseError");
        }
        if (serverList.size() == 0) {
            activity10.fetchEventUrl();
            return;
        }
        // The update screen opens only when the first version differs from the ignored one and the
        // app is visible; otherwise the intro continues.
        if (!AppPrefs.getInstance().getIgnoreVersion().equals(serverList.get(0))) {
            if (WMPCNApplicaion.appVisible) {
                UpdateLauncher.launch(activity10, serverList, false);
            } else {
                activity10.fetchEventUrl();
            }
        } else {
            activity10.fetchEventUrl();
        }
    }
}
