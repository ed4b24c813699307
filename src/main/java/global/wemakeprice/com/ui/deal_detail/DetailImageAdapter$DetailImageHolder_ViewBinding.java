/*
 * Assigns DetailImageHolder's imageView from the R.id.img view inside the inflated row when
 * constructed, and clears it on unbind. The lookup fails if that id is missing from the layout or
 * is not a ResizableImageView.
 */
package global.wemakeprice.com.ui.deal_detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.ResizableImageView;

public class DetailImageAdapter$DetailImageHolder_ViewBinding implements Unbinder {
    private DetailImageAdapter.DetailImageHolder target;

    public DetailImageAdapter$DetailImageHolder_ViewBinding(DetailImageAdapter.DetailImageHolder target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ResizableImageView.class);
    }

    @Override
    public void unbind() {
        DetailImageAdapter.DetailImageHolder target = this.target;
        // Unbinding is one-shot: target is nulled on the next line, so a second call lands here
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
