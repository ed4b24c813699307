/*
 * Handles a failed version-check request from IntroActivity by branching on the HTTP status of the
 * error response. Status 810 carries a JSON body that is parsed into a version list, which may
 * open the update screen. Status 800 shows an alert. Any other status, or no response at all,
 * continues with the event URL fetch.
 */
package cn.renrito.com.app.ui.intro;

import cn.renrito.com.app.R;
import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.api.JsonHelper;
import cn.renrito.com.app.ui.common.AlertUtil;
import cn.renrito.com.app.ui.home.TabCache;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

final class ServerListCallback extends ApiErrorListener {

    // EFFECTS: handle 800, 810 status code
    final IntroActivity activity11;

    ServerListCallback(IntroActivity act) {
        this.activity11 = act;
    }

    @Override
    public final void onErrorResponse(VolleyError err) {
        // The check time is stamped before any branching, so it is recorded on every failure path.
        TabCache.getInstance().lastUpdated = System.currentTimeMillis();
        NetworkResponse resp = err.networkResponse;
        if (resp != null) {
            if (resp.statusCode == 810) {
                if (resp.data != null) {
                    try {
                        ArrayList<String> serverList =
                                JsonHelper.parseAppVersion(new JSONObject(new String(resp.data)));
                        // A non-empty list fades the progress view now and opens the update screen
                        // after 1000 ms, matching the fade's timing.
                        if (serverList.size() != 0) {
                            activity11.handler.sendEmptyMessage(2);
                            activity11.scheduler.postDelayed(
                                    new ShowUpdateRunnable(this, serverList), 1000);
                        } else {
                            activity11.fetchEventUrl();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (resp.statusCode == 800) {
                AlertUtil.show(activity11, activity11.getString(R.string.status_code_no_suppor_device));
            } else {
                activity11.fetchEventUrl();
            }
        } else {
            // Request failed
            activity11.fetchEventUrl();
        }
    }
}
