/*
 * Screen, system-bar and date helpers for activities. They give the pixel size of the default
 * display, read the navigation-bar height from the platform dimension resource, and format
 * timestamps in several fixed patterns using the default locale.
 */
package cn.renrito.com.app.util2;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;

import cn.renrito.com.app.ui.common.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 通用工具类
 */
public final class CommonUtil {

	/**
	 * 获取屏幕尺寸
	 */
	public static Point getScreenSize(BaseActivity context) {

		Display display = context.getWindowManager().getDefaultDisplay();

		Point size = new Point();
		// getSize writes the width into x and the height into y, both in pixels.
		display.getSize(size);

		return size;
	}

	/**
	 * The height of the system navigation bar, 0 where the system has none.
	 */
	public static int getNavigationBarHeight(Activity activity) {
		Resources resources = activity.getResources();
		// The identifier is 0 when the platform defines no such resource, which is why only
		// positive ids are resolved to a size.
		int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
		return id > 0 ? resources.getDimensionPixelSize(id) : 0;
	}

	/**
	 * 格式化日期
	 *
	 * @param timeStamp
	 *            时间戳
	 * @param dateType
	 *            日期格式
	 * @param needSecond
	 *            时间戳是否以秒为单位
	 * @return 格式化完成字符
	 */
	public static String formatDate(long timeStamp, int dateType, boolean needSecond) {

		// With needSecond the input is in seconds and is scaled to milliseconds, so 1,000 becomes
		// 1,000,000; otherwise it must already be in milliseconds.
		if (needSecond) {
			timeStamp = (long) timeStamp * 1000;
		}

		SimpleDateFormat simpleDateFormat;
		switch (dateType) {
		// yyyy年 MM月 dd日
			case 0:
				simpleDateFormat = new SimpleDateFormat("yyyy年 MM月 dd日", Locale.getDefault());
				break;
			// yyyy年 MM月 dd日 HH点 mm分
			case 1:
				simpleDateFormat = new SimpleDateFormat("yyyy年 MM月 dd日 HH点 mm分", Locale.getDefault());
				break;

			case 2:
				simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
				return simpleDateFormat.format(new Date());
			// yyyy/MM/dd
			case 3:
				simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
				break;
			// Any dateType outside 0 to 3 falls back to the full date-time pattern.
			default:
				simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
				break;
		}

		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(timeStamp);
		return simpleDateFormat.format(cal.getTime());
	}
}
