/*
 * Holds the text view for one search-history row and a recycled flag.
 */
package cn.renrito.com.app.ui.tab_search.viewHolder;

import android.widget.TextView;

public class SearchHistoryViewHolder {
    public TextView textView;
    public boolean recycled = false;
}
