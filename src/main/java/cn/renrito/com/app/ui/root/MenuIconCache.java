/*
 * Eagerly created singleton that holds the downloaded bottom-menu icons. The Cell*Target classes
 * write the icons and RootFragmentActivity reads them.
 */
package cn.renrito.com.app.ui.root;

import android.app.Application;
import android.graphics.Bitmap;

public final class MenuIconCache {
    private static MenuIconCache instance = new MenuIconCache();
    public static MenuIconCache getInstance() {
        return instance;
    }

    public Application application;

    /**
     * While an icon is null, RootFragmentActivity shows its bundled drawable instead.
     */
    Bitmap cell1SelectedIcon;
    Bitmap cell1UnselectedIcon;

    Bitmap cell2SelectedIcon;
    Bitmap cell2UnselectedIcon;

    Bitmap cell3SelectedIcon;
    Bitmap cell3UnselectedIcon;

    Bitmap cell4SelectedIcon;
    Bitmap cell4UnselectedIcon;
}
