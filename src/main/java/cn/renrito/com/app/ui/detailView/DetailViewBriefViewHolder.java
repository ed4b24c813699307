/*
 * Holds the brief cell's views; the adapter refills these fields on every bind and hides
 * countLayout.
 */
package cn.renrito.com.app.ui.detailView;

import android.widget.LinearLayout;
import android.widget.TextView;

public class DetailViewBriefViewHolder
{
	public TextView subject;
	public TextView price_yuan;
	public TextView price_dollar;
	public TextView price_origin;
	public TextView price_origin_title;
	public TextView count;
	public LinearLayout countLayout;
}
