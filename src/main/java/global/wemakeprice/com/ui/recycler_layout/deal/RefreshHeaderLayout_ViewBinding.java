/*
 * Assigns RefreshHeaderLayout's four @BindView fields from its inflated view by id, failing if any
 * required view is missing, and sets them back to null on unbind. ButterKnife.bind in the header's
 * constructor creates this binding.
 */
package global.wemakeprice.com.ui.recycler_layout.deal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.ResizableImageView;

public class RefreshHeaderLayout_ViewBinding implements Unbinder {
  private RefreshHeaderLayout target;

  public RefreshHeaderLayout_ViewBinding(RefreshHeaderLayout target, View source) {
    this.target = target;

    target.mBg = Utils.findRequiredViewAsType(source, R.id.loading_bg, "field 'mBg'", ImageView.class);
    target.mAnime = Utils.findRequiredViewAsType(source, R.id.loading_anime, "field 'mAnime'", ImageView.class);
    target.mAircraft = Utils.findRequiredViewAsType(source, R.id.loading_icon, "field 'mAircraft'", ResizableImageView.class);
    target.mInnerLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mInnerLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RefreshHeaderLayout target = this.target;
    // A second unbind throws, because the first one set target to null, which also stops the
    // fields from being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBg = null;
    target.mAnime = null;
    target.mAircraft = null;
    target.mInnerLayout = null;
  }
}
