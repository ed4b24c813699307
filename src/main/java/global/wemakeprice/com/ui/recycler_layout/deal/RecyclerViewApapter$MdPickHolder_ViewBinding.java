/*
 * Connects an MdPick holder to its inflated cell. The constructor stores the ResizableImageView
 * found under id image, and unbind nulls it; a second unbind throws IllegalStateException.
 */
package global.wemakeprice.com.ui.recycler_layout.deal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.ResizableImageView;

public class RecyclerViewApapter$MdPickHolder_ViewBinding implements Unbinder {
    private RecyclerViewApapter$MdPickHolder target;

    public RecyclerViewApapter$MdPickHolder_ViewBinding(RecyclerViewApapter$MdPickHolder target, View source) {
        this.target = target;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ResizableImageView.class);
    }

    @Override
    public void unbind() {
        RecyclerViewApapter$MdPickHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the field is what lets the check above catch repeated unbinds.
        this.target = null;

        target.imageView = null;
    }
}
