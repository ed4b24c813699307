/*
 * Connects the purchase detail activity to its inflated layout. The constructor looks up
 * twenty-nine views in source and stores them in the activity's fields. It then wires four
 * clickable views so that each click reaches the activity's single onClick method. unbind reverses
 * both steps by clearing the stored views and detaching the listeners, and it may run only once
 * per binding object.
 */
package global.wemakeprice.com.ui.purchase_history;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.CommonProgressV2;
import global.wemakeprice.com.basemodule.view.CustomWebView2;

public class PurchaseHistoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private PurchaseHistoryDetailActivity target;

  /**
   * The four view fields exist only so unbind can remove the click listeners set in the
   * constructor; they hold no other state.
   */
  private View viewPolicyBt;

  private View viewNoticeExpandLayout;

  private View viewBackArrow;

  private View viewExpandShippingLayout;

  /**
   * Must run after source contains the detail layout. Every lookup is required, so a missing id or
   * a view of another type stops binding with an exception whose message names the field or method
   * from the description string.
   */
  public PurchaseHistoryDetailActivity_ViewBinding(final PurchaseHistoryDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view; its value is copied into the matching view field before the
    // listener is set.
    View view;
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    target.mOrderSum = Utils.findRequiredViewAsType(source, R.id.order_sum, "field 'mOrderSum'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mZipCode = Utils.findRequiredViewAsType(source, R.id.zip_code, "field 'mZipCode'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mAddressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'mAddressLayout'", LinearLayout.class);
    target.mItemsLayout = Utils.findRequiredViewAsType(source, R.id.items_layout, "field 'mItemsLayout'", LinearLayout.class);
    target.mShippingFee = Utils.findRequiredViewAsType(source, R.id.shipping_fee, "field 'mShippingFee'", TextView.class);
    target.mShippingFeeLayout = Utils.findRequiredViewAsType(source, R.id.shipping_fee_layout, "field 'mShippingFeeLayout'", LinearLayout.class);
    target.mDiscount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'mDiscount'", TextView.class);
    target.mOrderSum2 = Utils.findRequiredViewAsType(source, R.id.order_sum2, "field 'mOrderSum2'", TextView.class);
    target.mExpandShipping = Utils.findRequiredViewAsType(source, R.id.expand_shipping, "field 'mExpandShipping'", ImageView.class);
    target.mShippingItem = Utils.findRequiredViewAsType(source, R.id.shipping_item, "field 'mShippingItem'", LinearLayout.class);
    target.mShippingItemLayout = Utils.findRequiredViewAsType(source, R.id.shipping_item_layout, "field 'mShippingItemLayout'", LinearLayout.class);
    target.mShippingLayout = Utils.findRequiredViewAsType(source, R.id.shipping_layout, "field 'mShippingLayout'", LinearLayout.class);
    target.mNoticeExpand = Utils.findRequiredViewAsType(source, R.id.notice_expand, "field 'mNoticeExpand'", ImageView.class);
    target.mNoticeItems = Utils.findRequiredViewAsType(source, R.id.notice_items, "field 'mNoticeItems'", LinearLayout.class);
    target.mNoticeLayout = Utils.findRequiredViewAsType(source, R.id.notice_layout, "field 'mNoticeLayout'", LinearLayout.class);
    target.mShipMethod = Utils.findRequiredViewAsType(source, R.id.ship_method, "field 'mShipMethod'", TextView.class);
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'mOrderNum'", TextView.class);
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'mOrderTime'", TextView.class);
    target.mPaymentMethod = Utils.findRequiredViewAsType(source, R.id.payment_method, "field 'mPaymentMethod'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mBtText = Utils.findRequiredViewAsType(source, R.id.bt_text, "field 'mBtText'", TextView.class);
    target.mPolicyBtLayout = Utils.findRequiredViewAsType(source, R.id.policy_bt_layout, "field 'mPolicyBtLayout'", LinearLayout.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", CustomWebView2.class);
    target.mWebviewLayout = Utils.findRequiredViewAsType(source, R.id.webview_layout, "field 'mWebviewLayout'", LinearLayout.class);
    // Looked up without a type check, so mView1 is typed only as View.
    target.mView1 = Utils.findRequiredView(source, R.id.view_1, "field 'mView1'");
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", CommonProgressV2.class);
    // The description names a method, not a field, because this view is not stored on the
    // activity, only kept here for unbind.
    view = Utils.findRequiredView(source, R.id.policy_bt, "method 'onClick'");
    viewPolicyBt = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        // All four listeners call the same onClick, so the activity has to tell them apart by the
        // clicked view's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.expand_shipping_layout, "method 'onClick'");
    viewExpandShippingLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_expand_layout, "method 'onClick'");
    viewNoticeExpandLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back arrow is wired the same way; any closing of the screen is left to the activity's
    // onClick.
    view = Utils.findRequiredView(source, R.id.back_arrow, "method 'onClick'");
    viewBackArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the remaining lines can still reach the
    // activity.
    PurchaseHistoryDetailActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the view tree, so using any of them
    // after unbind gives a NullPointerException rather than reaching detached views.
    target.mStatus = null;
    target.mOrderSum = null;
    target.mName = null;
    target.mZipCode = null;
    target.mAddress = null;
    target.mAddressLayout = null;
    target.mItemsLayout = null;
    target.mShippingFee = null;
    target.mShippingFeeLayout = null;
    target.mDiscount = null;
    target.mOrderSum2 = null;
    target.mExpandShipping = null;
    target.mShippingItem = null;
    target.mShippingItemLayout = null;
    target.mShippingLayout = null;
    target.mNoticeExpand = null;
    target.mNoticeItems = null;
    target.mNoticeLayout = null;
    target.mShipMethod = null;
    target.mOrderNum = null;
    target.mOrderTime = null;
    target.mPaymentMethod = null;
    target.mIcon = null;
    target.mBtText = null;
    target.mPolicyBtLayout = null;
    target.mWebview = null;
    target.mWebviewLayout = null;
    target.mView1 = null;
    target.mProgress = null;

    // Listeners are removed before the held views are dropped, so a later click on a
    // still-attached view cannot reach the activity.
    viewPolicyBt.setOnClickListener(null);
    viewPolicyBt = null;
    viewExpandShippingLayout.setOnClickListener(null);
    viewExpandShippingLayout = null;
    viewNoticeExpandLayout.setOnClickListener(null);
    viewNoticeExpandLayout = null;
    viewBackArrow.setOnClickListener(null);
    viewBackArrow = null;
  }
}
