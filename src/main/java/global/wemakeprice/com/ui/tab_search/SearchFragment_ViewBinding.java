/*
 * Connects SearchFragment's four view fields and the del_recent button to the inflated layout, and
 * disconnects them again. The constructor looks up each required view by id and sends del_recent
 * clicks through a debouncing listener to the fragment's onClick. unbind clears the fields and the
 * listener, and throws if called a second time.
 */
package global.wemakeprice.com.ui.tab_search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.CommonProgressV1;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View delRecentView;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.recent_layout, "field 'mResultLayout'", LinearLayout.class);
    target.mNoRecentLayout = Utils.findRequiredViewAsType(source, R.id.no_recent_layout, "field 'mNoRecentLayout'", FrameLayout.class);
    target.mRecommendKeywordLayout = Utils.findRequiredViewAsType(source, R.id.recommend_layout, "field 'mRecommendKeywordLayout'", LinearLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", CommonProgressV1.class);
    view = Utils.findRequiredView(source, R.id.del_recent, "method 'onClick'");
    delRecentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // A cleared target marks an earlier unbind, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResultLayout = null;
    target.mNoRecentLayout = null;
    target.mRecommendKeywordLayout = null;
    target.mProgress = null;

    delRecentView.setOnClickListener(null);
    delRecentView = null;
  }
}
