/*
 * Binds a review cell's image and text views to the holder's fields, and clears them again in
 * unbind.
 */
package global.wemakeprice.com.ui.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.ResizableImageView;

public class ReviewAdapter$ReviewHolder_ViewBinding implements Unbinder {
  private ReviewAdapter$ReviewHolder target;

  public ReviewAdapter$ReviewHolder_ViewBinding(ReviewAdapter$ReviewHolder target, View source) {
    this.target = target;

    // Both lookups throw if cell_review lacks the id.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ResizableImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewAdapter$ReviewHolder target = this.target;
    // Like the activity binding, this may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.text = null;
  }
}
