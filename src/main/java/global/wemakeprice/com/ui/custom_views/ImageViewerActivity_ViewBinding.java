/*
 * Connects ImageViewerActivity to its layout. The constructor looks up the pager, the indicator
 * and the close button, and wires the button through a debounced listener. unbind reverses all of
 * this and may run only once.
 */
package global.wemakeprice.com.ui.custom_views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

import com.viewpagerindicator.CirclePageIndicator;

public class ImageViewerActivity_ViewBinding implements Unbinder {
  private ImageViewerActivity target;

  private View closeView;

  public ImageViewerActivity_ViewBinding(final ImageViewerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the view is missing or has the wrong type.
    target.mImagePager = Utils.findRequiredViewAsType(source, R.id.image_pager, "field 'mImagePager'", CustomViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CirclePageIndicator.class);
    view = Utils.findRequiredView(source, R.id.x, "method 'onClick'");
    closeView = view;
    // The listener holds both this binding and the activity, and calls onClick.
    view.setOnClickListener(new ImageViewerClickListener(this, target));
  }

  @Override
  public void unbind() {
    ImageViewerActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImagePager = null;
    target.mIndicator = null;

    // The button stays attached to its listener only until unbind; here the link is dropped.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
