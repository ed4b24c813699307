package cn.renrito.com.app.ui.intro;

/**
 * Closes the double-back exit window when the delay ends.
 */
final class ExitFlagResetter implements Runnable {

    // EFFECTS: set exitPending flag false after 2 sec
    final IntroActivity activity;

    ExitFlagResetter(IntroActivity act) {
        this.activity = act;
    }

    @Override
    public final void run() {
        activity.exitPending = false;
    }
}
