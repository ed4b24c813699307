/*
 * Holds references to one deal row's text and image views, plus a url string that starts empty.
 */
package cn.renrito.com.app.ui.tab_main.viewHolder;

import android.widget.ImageView;
import android.widget.TextView;

public class DealViewHolder {
	public TextView nameTv;
	public String url = "";
	
	public ImageView dealIv;
	public ImageView newItemIv;
	
	public TextView saleYuanTv;
	public TextView yuanTv;
	
	public TextView dollarTv;
	public TextView perTv;
	
	public ImageView soldOutIv;
	
	public TextView todayOpenTv;
}
