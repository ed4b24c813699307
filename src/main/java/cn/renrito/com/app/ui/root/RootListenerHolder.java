/*
 * Static slot through which other code can reach the root activity's tab selection.
 * RootFragmentActivity sets it in onCreate and clears it in onDestroy.
 */
package cn.renrito.com.app.ui.root;

public final class RootListenerHolder {

    public static TabSelectionListener listener = null;

    public static TabSelectionListener getListener() {
        return listener;
    }

    public static void setListener(TabSelectionListener listener) {
        RootListenerHolder.listener = listener;
    }

    public static void clearListener() {
        RootListenerHolder.listener = null;
    }

}
