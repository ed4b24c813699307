/*
 * Reads and writes plain text on the system clipboard through the activity's ClipboardManager;
 * copyText also shows a confirmation toast.
 */
package cn.renrito.com.app.util2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.ToastUtil;

/**
 * 剪切板工具类
 */
public final class ClipboardUtil {

	/**
	 * 剪切板获取文本内容
	 */
	public static String getClipboardText(BaseActivity activity) {

		String clipText = "";
		try {
			ClipboardManager clipboard = (ClipboardManager) activity
					.getSystemService(Context.CLIPBOARD_SERVICE);
			// Only the first clip item is read. An item whose text is null, or any other
			// exception, is logged and yields an empty string.
			if (!clipboard.hasPrimaryClip()) {
				return "";
			} else {
				ClipData clipData = clipboard.getPrimaryClip();
				ClipData.Item item = clipData.getItemAt(0);
				return item.getText().toString();
			}

		} catch (Exception e) {
			e.printStackTrace();
			return clipText;
		}
	}

	/**
	 * 复制文本到剪切板
	 */
	public static void copyText(BaseActivity activity, String text) {

		ClipboardManager cm = (ClipboardManager) activity
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// Replaces whatever clip is currently on the clipboard; the first argument is only the
		// clip's label, not its content.
		ClipData mClipData = ClipData.newPlainText("示例商城", text);
		cm.setPrimaryClip(mClipData);
		ToastUtil.show(activity, activity.getString(R.string.copy_ok));
	}
}
