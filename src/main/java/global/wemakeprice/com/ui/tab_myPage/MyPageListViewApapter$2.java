/*
 * Handles taps on the shipping area of the My Page out/shipping row by opening the purchase
 * history screen with "sort_type" set to "shipping". The history row's handler passes "all"
 * instead.
 */
package global.wemakeprice.com.ui.tab_myPage;

import android.content.Intent;
import android.view.View;

import global.wemakeprice.com.ui.purchase_history.PurchaseHistoryActivity;

final class MyPageListViewApapter$2 implements View.OnClickListener {
    final MyPageListViewApapter adapter;
    @Override
    public final void onClick(View view) {
        Intent history = new Intent(adapter.activity, PurchaseHistoryActivity.class);
        history.putExtra("sort_type", "shipping");
        adapter.activity.startActivity(history);
    }

    MyPageListViewApapter$2(MyPageListViewApapter adapter) {
        super();
        this.adapter = adapter;
    }
}
