package cn.renrito.com.app.ui.common;

import android.content.DialogInterface;

/**
 * 아무 일도 하지 않는 리스너
 */
final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
	/**
	 * Empty handler for buttons that only need the dialog's own closing.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
