/*
 * Connects a brand holder to its inflated cell by writing the image and layout views into its
 * fields, and unbind releases both again; unbind may run only once.
 */
package global.wemakeprice.com.ui.recycler_layout.deal;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.ResizableImageView;

public class RecyclerViewApapter$BrandHolder_ViewBinding implements Unbinder {
    private RecyclerViewApapter$BrandHolder target;

    public RecyclerViewApapter$BrandHolder_ViewBinding(RecyclerViewApapter$BrandHolder target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has another class, so the layout
        // must keep both ids with these view types.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ResizableImageView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RecyclerViewApapter$BrandHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imageView = null;
        target.layout = null;
    }
}
