package cn.renrito.com.app.ui.common;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler on the main looper that hands each message to its callback, held weakly so a pending
 * message does not keep a closed screen alive.
 */
public class ActivityHandler extends Handler {
	private final WeakReference<MessageCallback> callback;

	public ActivityHandler(MessageCallback callback) {
		this.callback = new WeakReference<MessageCallback>(callback);
	}

	@Override
	public void handleMessage(Message msg) {
		MessageCallback target = callback.get();
		if (target != null) {
			target.handleMessage(msg);
		}
	}
}
