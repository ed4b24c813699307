package cn.renrito.com.app.ui.intro;

import android.content.Context;

import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.ui.event_ui.EventActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Runs inline, unlike the success path. It sets htmlData to "" and then does the same fade and
 * routing as SetEventUrlRunnable.
 */
final class EventUrlErrorCallback implements Response.ErrorListener {

    final IntroActivity activity;

    EventUrlErrorCallback(IntroActivity act) {
        this.activity = act;
    }

    // EFFECTS: clear extra url, set handler msg
    @Override
    public final void onErrorResponse(VolleyError err) {
        EventActivity.htmlData = "";
        activity.handler.sendEmptyMessage(2);

        // check whether first execution
        if (AppPrefs.getInstance().context
                .getSharedPreferences("wmp_cn_pref", Context.MODE_PRIVATE).
                getBoolean("pref_is_first_time_exe", true)) {
            // if first exe, then intent introduction
            activity.handler.sendEmptyMessageDelayed(1, 1000);
        } else {
            // if not first exec, then intent main
            activity.handler.sendEmptyMessageDelayed(0, 1000);
        }
    }
}
