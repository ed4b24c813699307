/*
 * Looks up the cart screen's views in the inflated layout and stores them in CartFragment's
 * fields. It also attaches seven debounced click listeners, which all route to the fragment's one
 * onClick method. The views that carry a listener are kept in this object's own fields so that
 * unbind can detach the listeners later. unbind clears everything and may be called only once per
 * binding.
 */
package global.wemakeprice.com.ui.tab_cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.CommonProgressV2;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks bindings that are already cleared.
   */
  private CartFragment target;

  /**
   * Each view* field keeps a clickable view only so that unbind can remove its listener, including
   * views the fragment has no field for.
   */
  private View viewSelectAllImage;

  private View viewPaymentBt;

  private View viewNoCartLayout;

  private View viewDelBt;

  private View viewBackArrow;

  private View viewRecommendedBt;

  private View viewBottomLayout;

  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if the id is missing from source; the quoted description is
    // used in that error message.
    target.mCoverView = Utils.findRequiredView(source, R.id.cover_view, "field 'mCoverView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click listener; castView then checks the type, e.g.
    // that select_layout_image is an ImageView.
    view = Utils.findRequiredView(source, R.id.select_layout_image, "field 'mSelectAllImage' and method 'onClick'");
    target.mSelectAllImage = Utils.castView(view, R.id.select_layout_image, "field 'mSelectAllImage'", ImageView.class);
    viewSelectAllImage = view;
    view.setOnClickListener(new CartFragment_ViewBinding$1(this, target));
    target.mTotalPriceCny = Utils.findRequiredViewAsType(source, R.id.cart_total_price_cny, "field 'mTotalPriceCny'", TextView.class);
    target.mTotalPriceUsd = Utils.findRequiredViewAsType(source, R.id.cart_total_price_usd, "field 'mTotalPriceUsd'", TextView.class);
    target.mPayTv = Utils.findRequiredViewAsType(source, R.id.cart_payment_tv, "field 'mPayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cart_payment_bt, "field 'mPaymentBt' and method 'onClick'");
    target.mPaymentBt = Utils.castView(view, R.id.cart_payment_bt, "field 'mPaymentBt'", FrameLayout.class);
    viewPaymentBt = view;
    view.setOnClickListener(new CartFragment_ViewBinding$2(this, target));
    view = Utils.findRequiredView(source, R.id.no_cart_layout, "field 'mNoCartLayout' and method 'onClick'");
    target.mNoCartLayout = Utils.castView(view, R.id.no_cart_layout, "field 'mNoCartLayout'", RelativeLayout.class);
    viewNoCartLayout = view;
    view.setOnClickListener(new CartFragment_ViewBinding$3(this, target));
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", CommonProgressV2.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.cart_top_bar, "field 'mTopBar'", FrameLayout.class);
    // The last four clickable views get only a listener and no field on the fragment, so the view*
    // fields are the only references to them.
    view = Utils.findRequiredView(source, R.id.del_bt, "method 'onClick'");
    viewDelBt = view;
    view.setOnClickListener(new CartFragment_ViewBinding$4(this, target));
    view = Utils.findRequiredView(source, R.id.back_arrow, "method 'onClick'");
    viewBackArrow = view;
    view.setOnClickListener(new CartFragment_ViewBinding$5(this, target));
    view = Utils.findRequiredView(source, R.id.cart_view_recommended_bt, "method 'onClick'");
    viewRecommendedBt = view;
    view.setOnClickListener(new CartFragment_ViewBinding$6(this, target));
    view = Utils.findRequiredView(source, R.id.bottom_layout, "method 'onClick'");
    viewBottomLayout = view;
    view.setOnClickListener(new CartFragment_ViewBinding$7(this, target));
  }

  @Override
  public void unbind() {
    CartFragment target = this.target;
    // A second unbind throws here, because target is nulled on the first call before any field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverView = null;
    target.mRecyclerView = null;
    target.mSelectAllImage = null;
    target.mTotalPriceCny = null;
    target.mTotalPriceUsd = null;
    target.mPayTv = null;
    target.mPaymentBt = null;
    target.mNoCartLayout = null;
    target.mProgress = null;
    target.mTopBar = null;

    // Each listener holds the fragment, so clearing the listeners stops the views from keeping the
    // fragment reachable after unbind.
    viewSelectAllImage.setOnClickListener(null);
    viewSelectAllImage = null;
    viewPaymentBt.setOnClickListener(null);
    viewPaymentBt = null;
    viewNoCartLayout.setOnClickListener(null);
    viewNoCartLayout = null;
    viewDelBt.setOnClickListener(null);
    viewDelBt = null;
    viewBackArrow.setOnClickListener(null);
    viewBackArrow = null;
    viewRecommendedBt.setOnClickListener(null);
    viewRecommendedBt = null;
    viewBottomLayout.setOnClickListener(null);
    viewBottomLayout = null;
  }
}
