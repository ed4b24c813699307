/*
 * Connects a banner holder to its inflated cell. The constructor finds the view with id image,
 * checks that it is a ResizableImageView and stores it in the holder, and unbind nulls that field
 * again.
 */
package global.wemakeprice.com.ui.recycler_layout.deal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.ResizableImageView;

public class RecyclerViewApapter$BannerHolder_ViewBinding implements Unbinder {
    private RecyclerViewApapter$BannerHolder target;

    public RecyclerViewApapter$BannerHolder_ViewBinding(RecyclerViewApapter$BannerHolder target, View source) {
        this.target = target;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ResizableImageView.class);
    }

    @Override
    public void unbind() {
        RecyclerViewApapter$BannerHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call fail at the check above.
        this.target = null;

        target.imageView = null;
    }
}
