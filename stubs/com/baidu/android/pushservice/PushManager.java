/*
 * Stand-in for the Baidu push service client (com.baidu.android.pushservice.PushManager), which no
 * registry serves and whose push servers can't be reached. It keeps the binding of this app in
 * memory: startWork binds, stopWork unbinds. No message ever arrives.
 */
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {

    private static boolean working = false;

    /** Binds the app to the push service with its API key. */
    public static synchronized void startWork(Context context, int loginType, String apiKey) {
        working = true;
    }

    /** Whether the app is bound (the service's own check). */
    public static synchronized boolean isPushEnabled(Context context) {
        return working;
    }

    /** Unbinds the app: no more messages until startWork is called again. */
    public static synchronized void stopWork(Context context) {
        working = false;
    }
}
