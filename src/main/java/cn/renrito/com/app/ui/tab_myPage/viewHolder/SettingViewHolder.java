/*
 * Holds two TextViews and one ImageView as public fields; nothing sets them here, so they start
 * null.
 */
package cn.renrito.com.app.ui.tab_myPage.viewHolder;

import android.widget.ImageView;
import android.widget.TextView;

public class SettingViewHolder {

	public TextView subject;
	public TextView value;
	public ImageView goImage;

}
