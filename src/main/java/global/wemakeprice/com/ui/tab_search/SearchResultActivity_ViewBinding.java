/*
 * Connects SearchResultActivity's four view fields and its three clickable views (search_layout,
 * back_arrow, filter_bt) to the inflated layout. Each click goes through a debouncing listener to
 * the activity's onClick. unbind clears the fields and all three listeners, and throws if called a
 * second time.
 */
package global.wemakeprice.com.ui.tab_search;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.SlidingTabLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * These three references are kept only so unbind can detach the click listeners.
   */
  private View searchLayoutView;

  private View backArrowView;

  private View filterView;

  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'mSearchText'", TextView.class);
    // search_layout is both a field and a click target. It is found once as a plain View, cast for
    // the field, and the same view then receives the listener.
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'mSearchLayout' and method 'onClick'");
    target.mSearchLayout = Utils.castView(view, R.id.search_layout, "field 'mSearchLayout'", LinearLayout.class);
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_arrow, "method 'onClick'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_bt, "method 'onClick'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // A cleared target marks an earlier unbind, so a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchText = null;
    target.mSearchLayout = null;
    target.mTab = null;
    target.mViewPager = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
