/*
 * Plain holder of public widget references for one purchase-history row; it has no behavior, so
 * whoever fills it must assign each field.
 */
package cn.renrito.com.app.ui.purchaseHistory.dataStruct;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HistoryViewHolder {

	public TextView orderDate;
	public TextView summaryQty;
	public TextView summaryPrice;

	public Button addCartBt;
	public LinearLayout orderListLayout;
	public FrameLayout addCartBtLayout;
	public TextView status;
	
}
