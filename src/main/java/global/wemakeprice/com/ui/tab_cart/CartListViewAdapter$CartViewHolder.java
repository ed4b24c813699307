/*
 * Holds one cart row's views from cell_cart_deal. The @BindView fields are filled by
 * CartListViewAdapter$CartViewHolder_ViewBinding, and onBindViewHolder fills them with item data
 * and attaches listeners. thumbnailUrl remembers which image URL this holder last loaded, so
 * rebinding the same deal skips a reload.
 */
package global.wemakeprice.com.ui.tab_cart;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.BaseViewHolder;

class CartListViewAdapter$CartViewHolder extends BaseViewHolder {
  /**
   * Back reference to the adapter that created this holder.
   */
  final CartListViewAdapter adapter;

  CartListViewAdapter$CartViewHolder(CartListViewAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
  }

  @BindView(R.id.option_title_tv) TextView optionTitleTv;

  @BindView(R.id.layout) LinearLayout layout;

  @BindView(R.id.check_layout) FrameLayout checkLayout;

  @BindView(R.id.check_image) ImageView checkImage;

  @BindView(R.id.image) ImageView image;

  @BindView(R.id.title_tv) TextView titleTv;

  @BindView(R.id.price_cny) TextView priceCny;

  @BindView(R.id.price_usd) TextView priceUsd;

  @BindView(R.id.count_plus) ImageView plus;

  @BindView(R.id.count_minus) ImageView minus;

  @BindView(R.id.count) TextView count;

  @BindView(R.id.sold_out) ImageView soldOut;

  /**
   * A plain View, shown over the row only for invalid items.
   */
  @BindView(R.id.cover) View cover;

  /**
   * Updated after each thumbnail load request and compared with the item's thumbnail on the next
   * bind.
   */
  String thumbnailUrl = "";
}
