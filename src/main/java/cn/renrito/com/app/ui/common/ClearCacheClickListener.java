package cn.renrito.com.app.ui.common;

import android.content.DialogInterface;
import android.webkit.CookieManager;

import cn.renrito.com.app.util.AppPrefs;

/**
 * Clears the stored session values, the web view's cache, history and SSL preferences and the
 * web cookies, then finishes the activity.
 */
public final class ClearCacheClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    public ClearCacheClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The three values are stored as empty strings, not removed or set to null.
        AppPrefs.getInstance().setToken("");
        AppPrefs.getInstance().setPid("");
        AppPrefs.getInstance().setUserName("");
        // This web view is created only to reach the clear methods. Passing true to clearCache
        // also removes disk files.
        CustomWebView webView = new CustomWebView(activity);
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearSslPreferences();
        // the web pages' cookies (the sign-in's among them) go with the session
        CookieManager.getInstance().removeAllCookies(null);
        activity.finishAnimated(true);
    }
}
