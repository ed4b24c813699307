/*
 * Callback that switches the root screen to the given tab index.
 */
package cn.renrito.com.app.ui.root;

public interface TabSelectionListener {
    public void selectTab(int index);
}
