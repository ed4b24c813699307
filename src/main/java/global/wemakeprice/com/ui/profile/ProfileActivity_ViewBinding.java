/*
 * Binds ProfileActivity's fields to views in the inflated layout and routes clicks on the back,
 * write and go-to-top views to its onClick. The constructor does every lookup and attaches the
 * listeners. unbind nulls the fields and detaches the listeners, and it may run only once.
 */
package global.wemakeprice.com.ui.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.CommonProgressV1;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  private View viewGoTopIcon;

  private View viewWrite;

  private View viewBack;

  /**
   * The required-view lookups throw if an id is missing from the layout, so a bad layout fails
   * here rather than later with a null field.
   */
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", CommonProgressV1.class);
    view = Utils.findRequiredView(source, R.id.go_top_icon, "field 'mGotoTopIcon' and method 'onClick'");
    target.mGotoTopIcon = Utils.castView(view, R.id.go_top_icon, "field 'mGotoTopIcon'", ImageView.class);
    // The view is kept in its own field so unbind can remove the click listener after the target
    // field is cleared.
    viewGoTopIcon = view;
    // Butter Knife's debouncing listener drops a second click made in quick succession, so a
    // double tap does not, for example, open WriteReviewActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCoverView = Utils.findRequiredView(source, R.id.cover_view, "field 'mCoverView'");
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.write, "field 'mWrite' and method 'onClick'");
    target.mWrite = Utils.castView(view, R.id.write, "field 'mWrite'", ImageView.class);
    viewWrite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Back gets only a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind throws, because the target has already been cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgress = null;
    target.mGotoTopIcon = null;
    target.mCoverView = null;
    target.mName = null;
    target.mEmpty = null;
    target.mWrite = null;

    // The listeners reference the target through an anonymous class, so removing them lets go of
    // the activity.
    viewGoTopIcon.setOnClickListener(null);
    viewGoTopIcon = null;
    viewWrite.setOnClickListener(null);
    viewWrite = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
