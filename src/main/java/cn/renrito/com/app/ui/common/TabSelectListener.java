package cn.renrito.com.app.ui.common;

/**
 * The tab strip's listener under the name the screens use; the same as SlidingTabListener.
 */
public interface TabSelectListener extends SlidingTabListener {
}
