/*
 * Keeps older dialog names working by forwarding each one to the matching AlertUtil method.
 */
package cn.renrito.com.app.ui.common;

import cn.renrito.com.app.ui.tab_cart.CartFragment;

/**
 * The older names of AlertUtil's dialogs.
 */
public class DialogFactory extends AlertUtil {

	/**
	 * The Integer is unboxed for showItemDialog, so a null index throws; -1 deletes every checked
	 * item.
	 */
	public static void showCartDeleteDialog(BaseActivity activity, CartFragment fragment, Integer index) {
		showItemDialog(activity, fragment, index);
	}

	public static void showFailAndFinishDialog(BaseActivity activity, String message) {
		show(activity, message);
	}

	public static void showSimpleDialog(boolean cancelable, BaseActivity activity, String message) {
		show(cancelable, activity, message);
	}
}
