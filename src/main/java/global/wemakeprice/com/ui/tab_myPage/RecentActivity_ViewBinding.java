/*
 * Connects RecentActivity to its layout: the constructor looks up views by id, stores three of
 * them in the activity's fields and sends clicks on the clear, back-arrow and recommended buttons
 * to the activity's single onClick. unbind undoes this and can run only once. After it runs, the
 * activity holds no view references and those three buttons hold no listeners.
 */
package global.wemakeprice.com.ui.tab_myPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

public class RecentActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, so a null here marks the bindings as
   * already cleared.
   */
  private RecentActivity activity;

  /**
   * The three click-target views are kept so that unbind can remove the listeners set on them.
   */
  private View clearBtView;

  private View backArrowView;

  private View recommendedBtView;

  public RecentActivity_ViewBinding(final RecentActivity activity, View view) {
    this.activity = activity;

    // The clear button is both a field and a click target, so it is found once as a plain View and
    // then cast for the field. A missing id makes the lookup fail, and the quoted description
    // names the binding in the error.
    View clearBt = Utils.findRequiredView(view, R.id.clear_bt, "field 'mClearBt' and method 'onClick'");
    activity.mClearBt = Utils.castView(clearBt, R.id.clear_bt, "field 'mClearBt'", ImageView.class);
    clearBtView = clearBt;
    clearBt.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.mRecyclerView = Utils
        .findRequiredViewAsType(view, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    activity.mNoRecentLayout = Utils
        .findRequiredViewAsType(view, R.id.no_recent_layout, "field 'mNoRecentLayout'", FrameLayout.class);
    // The back arrow and recommended button only need click handling, so they are looked up
    // without a type cast and are not stored on the activity.
    backArrowView = Utils.findRequiredView(view, R.id.back_arrow, "method 'onClick'");
    backArrowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        activity.onClick(v);
      }
    });
    recommendedBtView = Utils.findRequiredView(view, R.id.recommended_bt, "method 'onClick'");
    recommendedBtView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RecentActivity activity = this.activity;
    // A second call throws here before any field is touched.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mClearBt = null;
    activity.mRecyclerView = null;
    activity.mNoRecentLayout = null;

    clearBtView.setOnClickListener(null);
    clearBtView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
    recommendedBtView.setOnClickListener(null);
    recommendedBtView = null;
  }
}
