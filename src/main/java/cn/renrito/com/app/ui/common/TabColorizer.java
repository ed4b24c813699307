package cn.renrito.com.app.ui.common;

/**
 * Gives SlidingTabStrip the colours of each tab's indicator and divider.
 */
public interface TabColorizer {
	int getIndicatorColor(int position);

	int getDividerColor(int position);
}
