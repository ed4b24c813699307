/*
 * Holds the text view that shows the customer's e-mail in the greeting row. Unlike the other rows,
 * this row gets its click handler once, in the constructor, rather than on every bind.
 */
package global.wemakeprice.com.ui.tab_myPage;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.BaseViewHolder;

class MyPageListViewApapter$GreetingCellHolder extends BaseViewHolder {
    @BindView(R.id.customer_id)
    TextView customerId;
    final MyPageListViewApapter adapter;

    MyPageListViewApapter$GreetingCellHolder(MyPageListViewApapter adapter, View itemview) {
        super(itemview);
        this.adapter = adapter;
        itemview.setOnClickListener(new MyPageListViewApapter$GreetingCellHolder$1(this, adapter));
    }
}
