/*
 * Opens DetailViewActivity for the tapped row's product, passing its product id as "deal_id" and 1
 * as "from".
 */
package global.wemakeprice.com.ui.tab_cart;

import android.content.Intent;
import android.view.View;

import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.ui.deal_detail.DetailViewActivity;

final class CartListViewAdapter$3 implements View.OnClickListener {
  CartListViewAdapter$3(CartListViewAdapter adapter) {
    super();
    this.adapter = adapter;
  }

  final CartListViewAdapter adapter;

  @Override
  public final void onClick(View v) {
    // The fragment's shouldRefresh flag is cleared before the new screen starts.
    adapter.fragment.shouldRefresh = false;
    Intent intent = new Intent(((BaseActivity) adapter.fragment.b()), DetailViewActivity.class);
    // The tag holds the row position, so the item is read from adapter.items at that index.
    intent.putExtra("deal_id", adapter.items.get((Integer) v.getTag()).getProductId());
    intent.putExtra("from", 1);
    ((BaseActivity) adapter.fragment.b()).startActivity(intent);
  }
}
