/*
 * Handles taps on a row's cover overlay by opening DetailViewActivity for that row's product, with
 * "deal_id" and "from" = 1.
 */
package global.wemakeprice.com.ui.tab_cart;

import android.content.Intent;
import android.view.View;

import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.ui.deal_detail.DetailViewActivity;

final class CartListViewAdapter$6 implements View.OnClickListener {
  CartListViewAdapter$6(CartListViewAdapter adapter) {
    super();
    this.adapter = adapter;
  }

  final CartListViewAdapter adapter;

  @Override
  public final void onClick(View v) {
    int tag = (Integer) v.getTag();
    // Nothing happens when the tag equals the list size; any other tag is used as an index into
    // adapter.items.
    if (this.adapter.items.size() != tag) {
      // The fragment's shouldRefresh flag is cleared before the detail screen starts.
      adapter.fragment.shouldRefresh = false;
      Intent intent = new Intent(((BaseActivity) adapter.fragment.b()), DetailViewActivity.class);
      intent.putExtra("deal_id", adapter.items.get(tag).getProductId());
      intent.putExtra("from", 1);
      ((BaseActivity) adapter.fragment.b()).startActivity(intent);
    }
  }
}
