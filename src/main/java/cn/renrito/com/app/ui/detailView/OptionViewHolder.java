/*
 * Caches a row's title and price TextViews; priceView stays null for rows inflated without a
 * price.
 */
package cn.renrito.com.app.ui.detailView;

import android.widget.TextView;

final class OptionViewHolder {
	OptionViewHolder(OptionAdapter optionAdapter) {
		this.adapter = optionAdapter;
	}

	final OptionAdapter adapter;
	public TextView titleView;
	// 상품가격 뷰
	public TextView priceView;
}
