/*
 * Toggles the checked state of the tapped row. It then syncs the fragment's select-all image,
 * payment state and totals to the new selection.
 */
package global.wemakeprice.com.ui.tab_cart;

import android.view.View;

final class CartListViewAdapter$1 implements View.OnClickListener {
  CartListViewAdapter$1(CartListViewAdapter adapter) {
    super();
    this.adapter = adapter;
  }

  final CartListViewAdapter adapter;

  @Override
  public final void onClick(View v) {
    // The tag is the row position, set in onBindViewHolder.
    int tag = (Integer) v.getTag();
    if (this.adapter.items.get(tag).isChecked()) {
      this.adapter.items.get(tag).setChecked(false);
    } else {
      this.adapter.items.get(tag).setChecked(true);
    }
    // The select-all image turns on only when every item is checked; for example, 3 checked of 3
    // turns it on and 2 of 3 turns it off.
    if (adapter.fragment.countChecked() == adapter.items.size()) {
      adapter.fragment.updateSelectAllImage(true);
    } else {
      adapter.fragment.updateSelectAllImage(false);
    }
    adapter.fragment.updatePaymentState();
    adapter.fragment.updateTotals();
    adapter.getItemCount();
  }
}
