/*
 * Connects PurchaseHistoryActivity to its inflated layout. The constructor looks up the list
 * container, guide text and progress view by id and stores them in the activity's fields. It also
 * attaches debouncing click listeners to the back arrow and filter views, and both forward to the
 * activity's single onClick. unbind reverses this by clearing the fields and listeners, and it may
 * run only once.
 */
package global.wemakeprice.com.ui.purchase_history;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.CommonProgressV2;

public class PurchaseHistoryActivity_ViewBinding implements Unbinder {
	private PurchaseHistoryActivity target;
	/**
	 * The clickable views are kept here so unbind can remove their listeners.
	 */
	private View backArrowView;
	private View filterView;

	public PurchaseHistoryActivity_ViewBinding(final PurchaseHistoryActivity target, View source) {
		this.target = target;

		View view;
		target.mListViewLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mListViewLayout'", FrameLayout.class);
		target.mBotText = Utils.findRequiredViewAsType(source, R.id.bot_text, "field 'mBotText'", TextView.class);
		target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", CommonProgressV2.class);
		view = Utils.findRequiredView(source, R.id.back_arrow, "method 'onClick'");
		backArrowView = view;
		// DebouncingOnClickListener ignores a click that follows too closely after an earlier one,
		// so a double tap does not run onClick twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.filter, "method 'onClick'");
		filterView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		PurchaseHistoryActivity target = this.target;
		// A second call finds target already null and throws instead of clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mListViewLayout = null;
		target.mBotText = null;
		target.mProgress = null;

		// Listeners are removed because they hold a reference to the activity through target.
		backArrowView.setOnClickListener(null);
		backArrowView = null;
		filterView.setOnClickListener(null);
		filterView = null;
	}
}
