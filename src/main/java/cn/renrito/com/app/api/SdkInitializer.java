package cn.renrito.com.app.api;

import android.app.Application;

import com.baidu.mobstat.StatService;

/**
 * Sets up the third-party SDKs when the app starts: Baidu mobstat gets its key and channel here,
 * so the pages shown before RootFragmentActivity (which sets the rest of the mobstat options) are
 * counted under them too.
 */
public final class SdkInitializer {

    public static void initialize(Application application) {
        StatService.setAppKey("YOUR_BAIDU_MOBSTAT_APP_KEY");
        StatService.setAppChannel(application, "yingyongbao", true);
    }
}
