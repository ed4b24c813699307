/*
 * A callback that reports which tab index was selected.
 */
package cn.renrito.com.app.ui.common;

public interface SlidingTabListener {
    void onTabSelected(int index);
}
