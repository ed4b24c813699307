/*
 * Holds the views of the My Page order-check and shipping summary row: two count texts and the two
 * frames around them. The adapter writes the counts from the customer info and attaches a purchase
 * history handler to each frame.
 */
package global.wemakeprice.com.ui.tab_myPage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.BaseViewHolder;

class MyPageListViewApapter$OutShippingCellHolder extends BaseViewHolder {
    @BindView(R.id.out_count)
    TextView outCount;
    @BindView(R.id.shipping_count)
    TextView shippingCount;
    @BindView(R.id.out_layout)
    FrameLayout outLayout;
    @BindView(R.id.shipping_layout)
    FrameLayout shippingLayout;
    final MyPageListViewApapter adapter;

    MyPageListViewApapter$OutShippingCellHolder(MyPageListViewApapter adapter, View itemview) {
        super(itemview);
        this.adapter = adapter;
    }
}
