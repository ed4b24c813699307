/*
 * Handles taps on the order-check area of the My Page out/shipping row by opening the purchase
 * history screen, using the adapter's activity as context, with the "sort_type" extra set to
 * "payment".
 */
package global.wemakeprice.com.ui.tab_myPage;

import android.content.Intent;
import android.view.View;

import global.wemakeprice.com.ui.purchase_history.PurchaseHistoryActivity;

final class MyPageListViewApapter$1 implements View.OnClickListener {
    final MyPageListViewApapter adapter;
    @Override
    public final void onClick(View view) {
        Intent history = new Intent(adapter.activity, PurchaseHistoryActivity.class);
        history.putExtra("sort_type", "payment");
        adapter.activity.startActivity(history);
    }

    MyPageListViewApapter$1(MyPageListViewApapter adapter) {
        super();
        this.adapter = adapter;
    }
}
