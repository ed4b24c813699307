/*
 * Opens the profile screen when the greeting row is tapped, passing -1 as "customer_id" and the
 * customer's e-mail as "customer_name". The e-mail is read from the adapter at click time, not at
 * bind time, so it reflects whatever customer info the adapter holds at that moment.
 */
package global.wemakeprice.com.ui.tab_myPage;

import android.content.Intent;
import android.view.View;

import global.wemakeprice.com.ui.profile.ProfileActivity;

final class MyPageListViewApapter$GreetingCellHolder$1 implements View.OnClickListener {
    final MyPageListViewApapter adapter;
    final MyPageListViewApapter$GreetingCellHolder holder;
    @Override
    public final void onClick(View v) {
        Intent history = new Intent(this.holder.adapter.activity, ProfileActivity.class);
        history.putExtra("customer_id", -1);
        history.putExtra("customer_name", this.holder.adapter.customerInfo.getEmail());
        this.holder.adapter.activity.startActivity(history);
    }

    MyPageListViewApapter$GreetingCellHolder$1(MyPageListViewApapter$GreetingCellHolder holder, MyPageListViewApapter adapter) {
        super();
        this.holder = holder;
        this.adapter = adapter;
    }
}
