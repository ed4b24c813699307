package cn.renrito.com.app.ui.common;

import android.support.v7.app.AlertDialog;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.tab_cart.CartFragment;

/**
 * The app's dialogs: a message with OK, a message whose OK closes the screen, and the
 * confirmations for leaving a payment and deleting cart items.
 */
public class AlertUtil {

	/**
	 * Message with OK; OK closes the screen (used when the screen cannot go on).
	 */
	public static void show(BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setCancelable(false).setMessage(message)
				.setPositiveButton(activity.getString(R.string.confirm), new ActivityFinishClickListener(activity)).show();
	}

	/**
	 * Message with OK, which only closes the dialog.
	 */
	public static void show(boolean cancelable, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setCancelable(cancelable).setMessage(message)
				.setPositiveButton(activity.getString(R.string.confirm), new EmptyClickListener()).show();
	}

	/**
	 * Same as show(boolean, BaseActivity, String).
	 */
	public static void showAlert(boolean cancelable, BaseActivity activity, String message) {
		show(cancelable, activity, message);
	}

	/**
	 * Notice after a failed load; OK closes the screen.
	 */
	public static void showNotice(BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setCancelable(false).setMessage(message)
				.setPositiveButton(activity.getString(R.string.confirm), new ActivityDismissClickListener(activity)).show();
	}

	/**
	 * Same as showExitDialog.
	 */
	public static void show(BaseActivity activity) {
		showExitDialog(activity);
	}

	/**
	 * Asks before leaving the payment screen; OK closes it.
	 */
	public static void showExitDialog(BaseActivity activity) {
		new AlertDialog.Builder(activity).setCancelable(true).setMessage(activity.getString(R.string.alert_exit_payment))
				.setPositiveButton(activity.getString(R.string.confirm), new ActivityFinishClickListener(activity))
				.setNegativeButton(activity.getString(R.string.cancel), new CancelDialogClickListener()).show();
	}

	/**
	 * Asks before stopping a web payment; OK leaves it (see PaymentDialogClickListener).
	 */
	public static void closeActivity(BaseActivity activity) {
		new AlertDialog.Builder(activity).setCancelable(true).setMessage(activity.getString(R.string.alert_stop_payment))
				.setPositiveButton(activity.getString(R.string.confirm), new PaymentDialogClickListener(activity))
				.setNegativeButton(activity.getString(R.string.cancel), new NoOpDialogClickListener()).show();
	}

	/**
	 * Asks before deleting cart items; index -1 deletes every checked item.
	 */
	public static void showItemDialog(BaseActivity activity, CartFragment fragment, int index) {
		new AlertDialog.Builder(activity).setCancelable(true).setMessage(activity.getString(R.string.alert_delete_cart))
				.setPositiveButton(activity.getString(R.string.confirm), new CartOptionClickListener(fragment, index))
				.setNegativeButton(activity.getString(R.string.cancel), new NoOpClickListener()).show();
	}
}
