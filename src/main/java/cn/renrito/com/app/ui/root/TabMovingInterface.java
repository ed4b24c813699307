/*
 * Keeps one process-wide tab-move listener in a static field; setting replaces the previous one,
 * and getListener returns null until set or after clearListener.
 */
package cn.renrito.com.app.ui.root;

public class TabMovingInterface {

	public static TabMovingListener mTabMovingInterface = null;

	public static void setListener(TabMovingListener observer) {
		mTabMovingInterface = observer;
	}

	public static TabMovingListener getListener() {
		return mTabMovingInterface;
	}

	public static void clearListener() {
		mTabMovingInterface = null;
	}

	public interface TabMovingListener {
		void moveTo(int tabIdx);
	}

}
