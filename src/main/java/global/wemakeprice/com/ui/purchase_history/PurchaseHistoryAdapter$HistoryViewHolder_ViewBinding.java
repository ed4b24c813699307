/*
 * Fills the five view fields of a HistoryViewHolder from its row view by id, and sets them back to
 * null on unbind.
 */
package global.wemakeprice.com.ui.purchase_history;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

public class PurchaseHistoryAdapter$HistoryViewHolder_ViewBinding implements Unbinder {
	private PurchaseHistoryAdapter.HistoryViewHolder target;

	public PurchaseHistoryAdapter$HistoryViewHolder_ViewBinding(PurchaseHistoryAdapter.HistoryViewHolder target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing or the view has another type, and the field name
		// is given in the message.
		target.layout = Utils.findRequiredViewAsType(source, R.id.history_cell, "field 'layout'", LinearLayout.class);
		target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
		// The orderNum field is bound to the view with id order_date; the adapter writes the order
		// number text into it.
		target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'orderNum'", TextView.class);
		target.summaryPrice = Utils.findRequiredViewAsType(source, R.id.summary_price, "field 'summaryPrice'", TextView.class);
		target.orderListLayout = Utils.findRequiredViewAsType(source, R.id.order_list_layout, "field 'orderListLayout'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		PurchaseHistoryAdapter.HistoryViewHolder target = this.target;
		// Calling unbind a second time throws IllegalStateException, because target was already
		// set to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.layout = null;
		target.status = null;
		target.orderNum = null;
		target.summaryPrice = null;
		target.orderListLayout = null;
	}
}
