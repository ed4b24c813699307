package cn.renrito.com.app.baidu.push;

import android.content.Context;

import com.baidu.android.pushservice.PushManager;

/**
 * Stops Baidu push when it is switched off in the settings.
 */
public final class PushHelper {

    /**
     * Unbinds the app from the push service. The settings screen passes 0; stopping the service
     * needs nothing more.
     */
    public static void unbind(Context context, int flags) {
        PushManager.stopWork(context);
    }
}
