package cn.renrito.com.app.ui.intro;

import com.a.a.w;

/**
 * Casts the response to String and posts the handling to scheduler.
 */
final class EventUrlCallback implements w {

    final IntroActivity activity;

    EventUrlCallback(IntroActivity act) {
        this.activity = act;
    }

    // EFFECTS: store extra url, set message
    @Override
    public final void a(Object response) {
        String htmlData = (String) response;
        activity.scheduler.post(new SetEventUrlRunnable(this, htmlData));
    }
}
