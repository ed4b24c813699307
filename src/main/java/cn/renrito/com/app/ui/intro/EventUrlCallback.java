/*
 * Receives the event-page response as a string and posts a SetEventUrlRunnable carrying it to the
 * activity's scheduler, so the follow-up work runs there.
 */
package cn.renrito.com.app.ui.intro;

import com.android.volley.Response;

final class EventUrlCallback implements Response.Listener<String> {

    final IntroActivity activity;

    EventUrlCallback(IntroActivity act) {
        this.activity = act;
    }

    // EFFECTS: store extra url, set message
    @Override
    public final void onResponse(String htmlData) {
        activity.scheduler.post(new SetEventUrlRunnable(this, htmlData));
    }
}
