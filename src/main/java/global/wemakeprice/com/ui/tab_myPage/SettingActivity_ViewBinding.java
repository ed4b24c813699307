/*
 * Binds SettingActivity's list, logout button and progress view from the layout, and sends clicks
 * on the logout button and back arrow to the activity's onClick. unbind clears the three fields
 * and both listeners, and it throws if the bindings were already cleared.
 */
package global.wemakeprice.com.ui.tab_myPage;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.CommonProgressV1;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * The click-target views are kept so that unbind can detach their listeners.
   */
  private View logoutBtView;

  private View backArrowView;

  public SettingActivity_ViewBinding(final SettingActivity target, View view) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(view, R.id.listView, "field 'mListView'", ListView.class);
    // The logout button is both a field and a click target, so it is found once, cast for the
    // field and reused for the listener.
    View logoutBt = Utils.findRequiredView(view, R.id.logout_bt, "field 'mLogoutBt' and method 'onClick'");
    target.mLogoutBt = Utils.castView(logoutBt, R.id.logout_bt, "field 'mLogoutBt'", Button.class);
    logoutBtView = logoutBt;
    logoutBt.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progress, "field 'mProgressBar'", CommonProgressV1.class);
    // The back arrow is needed only for clicks, so it is kept here but not on the activity.
    backArrowView = Utils.findRequiredView(view, R.id.back_arrow, "method 'onClick'");
    backArrowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target is nulled right after this check, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mLogoutBt = null;
    target.mProgressBar = null;

    logoutBtView.setOnClickListener(null);
    logoutBtView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
