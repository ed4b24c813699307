/*
 * Fills RecyclerViewLayout's @BindView fields from the inflated view by id, failing if a required
 * view is missing, and routes the go-top icon's click to the layout's onClick. ButterKnife.bind in
 * the layout's constructor creates this binding, and unbind reverses all of it once.
 */
package global.wemakeprice.com.ui.recycler_layout.deal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.CommonProgressV1;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class RecyclerViewLayout_ViewBinding implements Unbinder {
  private RecyclerViewLayout target;

  /**
   * Kept so that unbind can detach the click listener after the target's field has been cleared.
   */
  private View goTopView;

  public RecyclerViewLayout_ViewBinding(RecyclerViewLayout target, View source) {
    this.target = target;

    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", PtrFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.go_top_icon, "field 'mGotoTopIcon' and method 'onClick'");
    target.mGotoTopIcon = Utils.castView(view, R.id.go_top_icon, "field 'mGotoTopIcon'", ImageView.class);
    goTopView = view;
    // DebouncingOnClickListener ignores repeat clicks until the previous one is processed, then
    // forwards the click to onClick, which scrolls to the top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", CommonProgressV1.class);
    target.mCoverView = Utils.findRequiredView(source, R.id.cover_view, "field 'mCoverView'");
  }

  @Override
  public void unbind() {
    RecyclerViewLayout target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrLayout = null;
    target.mRecyclerView = null;
    target.mGotoTopIcon = null;
    target.mProgress = null;
    target.mCoverView = null;

    goTopView.setOnClickListener(null);
    goTopView = null;
  }
}
