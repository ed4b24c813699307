/*
 * Handler that passes each message to a Handler.Callback reached through a weak reference, and
 * drops the message when the reference is unset or cleared.
 */
package cn.renrito.com.app.util;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class WeakCallbackHandler extends Handler
{
	private final WeakReference<Handler.Callback> callbackRef = null;

	public final void handleMessage(Message msg) {
		if (callbackRef != null) {
			Handler.Callback callback = (Handler.Callback) this.callbackRef.get();
			if (callback != null)
				callback.handleMessage(msg);
		}
	}
}
