/*
 * Holds the icon image view and label text view of one row.
 */
package cn.renrito.com.app.ui.tab_myPage.holder;

import android.widget.ImageView;
import android.widget.TextView;

public final class IconTextHolder {
    public ImageView icon;
    public TextView label;
}
