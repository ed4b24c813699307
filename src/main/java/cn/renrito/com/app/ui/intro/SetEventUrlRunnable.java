package cn.renrito.com.app.ui.intro;

import android.content.Context;

import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.ui.event_ui.EventActivity;

/**
 * Stores the response for EventActivity, starts the fade, then routes 1000 ms later.
 * EventUrlErrorCallback mirrors this, so keep the two in step.
 */
final class SetEventUrlRunnable implements Runnable {

    // EFFECTS: store extra url from intro page to event page, set handler msg
    final EventUrlCallback owner;
    final String url;

    SetEventUrlRunnable(EventUrlCallback callback, String url) {
        this.owner = callback;
        this.url = url;
    }

    @Override
    public final void run() {
        EventActivity.htmlData = url;
        // 2 is msgFadeOut.
        owner.activity.handler.sendEmptyMessage(2);

        // check whether first execution
        if (AppPrefs.getInstance().context
                .getSharedPreferences("wmp_cn_pref", Context.MODE_PRIVATE).
                getBoolean("pref_is_first_time_exe", true)) {
            // if first exe, then intent introduction
            owner.activity.handler.sendEmptyMessageDelayed(1, 1000);
        } else {
            // if not first exe, then intent main
            owner.activity.handler.sendEmptyMessageDelayed(0, 1000);
        }
    }
}
