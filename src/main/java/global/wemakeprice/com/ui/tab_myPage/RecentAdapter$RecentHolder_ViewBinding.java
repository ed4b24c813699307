/*
 * Fills the image and close-button fields of a RecentAdapter row holder from the row's view.
 * unbind clears them again and throws if it is called a second time.
 */
package global.wemakeprice.com.ui.tab_myPage;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.ResizableImageView;

public class RecentAdapter$RecentHolder_ViewBinding implements Unbinder {
  private RecentAdapter.RecentHolder holder;

  public RecentAdapter$RecentHolder_ViewBinding(RecentAdapter.RecentHolder holder, View view) {
    this.holder = holder;

    // Each lookup fails if the id is absent or the view found is not of the requested type.
    holder.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", ResizableImageView.class);
    holder.xBt = Utils.findRequiredViewAsType(view, R.id.x_bt, "field 'xBt'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecentAdapter.RecentHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.image = null;
    holder.xBt = null;
  }
}
