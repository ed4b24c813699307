package cn.renrito.com.app.ui.payment;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.ToastUtil;

/**
 * Shows the saved toast and closes the screen, after the address is stored.
 */
final class AddAddrSaveRunnable implements Runnable {

	final AddAddrActivity activity;

	AddAddrSaveRunnable(AddAddrActivity instance) {

		activity = instance;
	}

	@Override
	public final void run() {

		ToastUtil.show(activity, activity.getString(R.string.add_addr_toast3));
		activity.finishAnimated(true);
	}
}
