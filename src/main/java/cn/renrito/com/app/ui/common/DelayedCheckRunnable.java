package cn.renrito.com.app.ui.common;

/**
 * Runs the event check of BaseActivity, posted by scheduleEventCheck.
 */
final class DelayedCheckRunnable implements Runnable {
	final BaseActivity activity;

	DelayedCheckRunnable(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.checkEvent();
	}
}
