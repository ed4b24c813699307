package cn.renrito.com.app.baidu.push;

import android.content.Context;

import cn.renrito.com.app.util.AppPrefs;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;

/**
 * Starts Baidu push once the permissions are granted, unless push is switched off in the settings.
 */
public final class PushStarter {

    private static final String API_KEY = "YOUR_BAIDU_PUSH_API_KEY";

    public static void startPush(Context context) {
        if (AppPrefs.getInstance().isPush()) {
            PushManager.startWork(context, PushConstants.LOGIN_TYPE_API_KEY, API_KEY);
        }
    }
}
