/*
 * Connects PurchaseHistoryLayout to its inflated view tree. The constructor stores five views in
 * the layout's fields and routes clicks on the go-top icon and the recommended-items button to its
 * onClick. unbind clears the fields and removes both listeners, and it may run only once.
 */
package global.wemakeprice.com.ui.purchase_history;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.CommonProgressV1;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class PurchaseHistoryLayout_ViewBinding implements Unbinder {
  private PurchaseHistoryLayout target;

  /**
   * Kept only so unbind can detach the listener; the button is not stored on the layout.
   */
  private View viewCartViewRecommendedBt;

  private View viewGoTopIcon;

  public PurchaseHistoryLayout_ViewBinding(final PurchaseHistoryLayout target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", PtrFrameLayout.class);
    // The go-top icon is both a field and a click target, so it is looked up once and then cast; a
    // wrong type fails with the field name in the message.
    view = Utils.findRequiredView(source, R.id.go_top_icon, "field 'mGotoTopIcon' and method 'onClick'");
    target.mGotoTopIcon = Utils.castView(view, R.id.go_top_icon, "field 'mGotoTopIcon'", ImageView.class);
    viewGoTopIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mNoHistoryLayout = Utils.findRequiredViewAsType(source, R.id.no_history_layout, "field 'mNoHistoryLayout'", FrameLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", CommonProgressV1.class);
    view = Utils.findRequiredView(source, R.id.cart_view_recommended_bt, "method 'onClick'");
    viewCartViewRecommendedBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseHistoryLayout target = this.target;
    // target becomes null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPtrLayout = null;
    target.mGotoTopIcon = null;
    target.mNoHistoryLayout = null;
    target.mProgress = null;

    // Detaching the listeners stops clicks on views that outlive the binding from reaching the
    // layout.
    viewGoTopIcon.setOnClickListener(null);
    viewGoTopIcon = null;
    viewCartViewRecommendedBt.setOnClickListener(null);
    viewCartViewRecommendedBt = null;
  }
}
