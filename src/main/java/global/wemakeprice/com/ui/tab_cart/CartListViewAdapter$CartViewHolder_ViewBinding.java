/*
 * Fills the row holder's thirteen view fields by looking up each id in the row view, and nulls
 * them all in unbind. It attaches no listeners, because the adapter sets them on every bind.
 */
package global.wemakeprice.com.ui.tab_cart;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

public class CartListViewAdapter$CartViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and used to detect a second call.
   */
  private CartListViewAdapter$CartViewHolder target;

  public CartListViewAdapter$CartViewHolder_ViewBinding(CartListViewAdapter$CartViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the requested class; the quoted
    // text names the field in that error.
    target.checkLayout = Utils.findRequiredViewAsType(source, R.id.check_layout, "field 'checkLayout'", FrameLayout.class);
    target.checkImage = Utils.findRequiredViewAsType(source, R.id.check_image, "field 'checkImage'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.optionTitleTv = Utils.findRequiredViewAsType(source, R.id.option_title_tv, "field 'optionTitleTv'", TextView.class);
    target.priceCny = Utils.findRequiredViewAsType(source, R.id.price_cny, "field 'priceCny'", TextView.class);
    target.priceUsd = Utils.findRequiredViewAsType(source, R.id.price_usd, "field 'priceUsd'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.plus = Utils.findRequiredViewAsType(source, R.id.count_plus, "field 'plus'", ImageView.class);
    target.minus = Utils.findRequiredViewAsType(source, R.id.count_minus, "field 'minus'", ImageView.class);
    target.soldOut = Utils.findRequiredViewAsType(source, R.id.sold_out, "field 'soldOut'", ImageView.class);
    // No type check is needed, since the field is declared as a plain View.
    target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CartListViewAdapter$CartViewHolder target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views.
    target.checkLayout = null;
    target.checkImage = null;
    target.image = null;
    target.titleTv = null;
    target.optionTitleTv = null;
    target.priceCny = null;
    target.priceUsd = null;
    target.count = null;
    target.plus = null;
    target.minus = null;
    target.soldOut = null;
    target.cover = null;
    target.layout = null;
  }
}
