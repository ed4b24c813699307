package cn.renrito.com.app.ui.common;

import android.content.DialogInterface;

/**
 * 아무 일도 하지 않는 리스너
 */
public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
	/**
	 * Empty handler; any closing comes from the dialog, not from this code.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
