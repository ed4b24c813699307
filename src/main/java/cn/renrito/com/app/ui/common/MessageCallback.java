package cn.renrito.com.app.ui.common;

import android.os.Message;

/**
 * Receives the messages of an ActivityHandler.
 */
public interface MessageCallback {
	void handleMessage(Message msg);
}
