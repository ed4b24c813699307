/*
 * Sets up shared services once per process, then keeps static fields updated as activities change.
 * onCreate first builds the network request queue. It then copies the bundled address database
 * into the databases folder if the file is missing. Next it gives the application context to the
 * preferences singleton, runs SDK setup and starts loading eight tab icons into the icon cache. It
 * then registers itself for activity lifecycle callbacks, which keep currentActivity, rootResumed
 * and paused current for other code to read.
 */
package cn.renrito.com.app.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.database.AddrDbUtil;
import cn.renrito.com.app.api.SdkInitializer;
import cn.renrito.com.app.api.NetworkManager;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.root.RootFragmentActivity;
import cn.renrito.com.app.ui.root.MenuIconCache;
import cn.renrito.com.app.ui.root.Cell1SelectedTarget;
import cn.renrito.com.app.ui.root.Cell1UnselectedTarget;
import cn.renrito.com.app.ui.root.Cell2SelectedTarget;
import cn.renrito.com.app.ui.root.Cell2UnselectedTarget;
import cn.renrito.com.app.ui.root.Cell3SelectedTarget;
import cn.renrito.com.app.ui.root.Cell3UnselectedTarget;
import cn.renrito.com.app.ui.root.Cell4SelectedTarget;
import cn.renrito.com.app.ui.root.Cell4UnselectedTarget;

import com.bumptech.glide.Glide;

import java.io.File;

public class WMPCNApplicaion extends Application implements Application.ActivityLifecycleCallbacks {
    public static boolean appVisible = true;
    /**
     * Replaced on every resume; it is not cleared on pause or destroy, so it still points at the
     * last resumed activity.
     */
    public static BaseActivity currentActivity;
    /**
     * True from the first resume of RootFragmentActivity until that activity is destroyed; pausing
     * it does not clear the flag.
     */
    public static boolean rootResumed = false;
    /**
     * True from any activity's pause until the next resume, so it is briefly true during each
     * switch between activities.
     */
    public static boolean paused = false;
    public static int activeCount = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {
        // The cast throws ClassCastException for any activity that does not extend BaseActivity.
        currentActivity = (BaseActivity) activity;
        if (activity instanceof RootFragmentActivity) {
            rootResumed = true;
        }
        paused = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only destroying the root activity resets the flags; destroying other activities leaves
        // them unchanged.
        if (activity instanceof RootFragmentActivity) {
            rootResumed = false;
            paused = false;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The singleton is obtained before its static request queue is built from the application
        // context.
        NetworkManager.getInstance();
        NetworkManager.requestQueue = NetworkManager.createRequestQueue(this);

        new AddrDbUtil();
        String destPath = getDatabasePath("cn_addr").getAbsolutePath();
        File f = new File(destPath);
        // The asset copy runs only when no cn_addr file exists yet, so a database already in place
        // is kept across launches.
        if (f.exists() == false) {
            AddrDbUtil.copyAssetDatabase(this);
        }

        AppPrefs.getInstance().context = this;

        SdkInitializer.initialize(this);
        MenuIconCache iconCache = MenuIconCache.getInstance();
        iconCache.application = this;
        // preload the tab menu icons; the query value changes every 100 seconds
        Glide.with(iconCache.application)
                .load("http://img.shop.example/media/and_tab/and_menu01_on.png?"
                + System.currentTimeMillis() / 100000L).asBitmap().into(new Cell1SelectedTarget(iconCache));
        Glide.with(iconCache.application)
                .load("http://img.shop.example/media/and_tab/and_menu01_off.png?"
                + System.currentTimeMillis() / 100000L).asBitmap().into(new Cell1UnselectedTarget(iconCache));
        Glide.with(iconCache.application)
                .load("http://img.shop.example/media/and_tab/and_menu02_on.png?"
                + System.currentTimeMillis() / 100000L).asBitmap().into(new Cell2SelectedTarget(iconCache));
        Glide.with(iconCache.application)
                .load("http://img.shop.example/media/and_tab/and_menu02_off.png?"
                + System.currentTimeMillis() / 100000L).asBitmap().into(new Cell2UnselectedTarget(iconCache));
        Glide.with(iconCache.application)
                .load("http://img.shop.example/media/and_tab/and_menu03_on.png?"
                + System.currentTimeMillis() / 100000L).asBitmap().into(new Cell3SelectedTarget(iconCache));
        Glide.with(iconCache.application)
                .load("http://img.shop.example/media/and_tab/and_menu03_off.png?"
                + System.currentTimeMillis() / 100000L).asBitmap().into(new Cell3UnselectedTarget(iconCache));
        Glide.with(iconCache.application)
                .load("http://img.shop.example/media/and_tab/and_menu04_on.png?"
                + System.currentTimeMillis() / 100000L).asBitmap().into(new Cell4SelectedTarget(iconCache));
        Glide.with(iconCache.application)
                .load("http://img.shop.example/media/and_tab/and_menu04_off.png?"
                + System.currentTimeMillis() / 100000L).asBitmap().into(new Cell4UnselectedTarget(iconCache));

        // Registered after all the startup work above, so the callbacks begin only once onCreate
        // has done everything else.
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Under memory pressure every pending request in the shared network manager is cancelled.
        NetworkManager.getInstance().cancelAll();
    }
}
