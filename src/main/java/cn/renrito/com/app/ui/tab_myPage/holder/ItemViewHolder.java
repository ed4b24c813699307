/*
 * Holds the title and subtitle text views and the icon image view of one row.
 */
package cn.renrito.com.app.ui.tab_myPage.holder;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {
    public TextView subtitleText;
    public ImageView icon;
    public TextView titleText;
}
