/*
 * Fills the holder's image view by id when it is constructed, and clears it in unbind. A second
 * unbind throws, because target is set to null after the first one.
 */
package global.wemakeprice.com.ui.deal_detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.ResizableImageView;

public class DetailZoomActivity$Adapter$DetailViewHolder_ViewBinding implements Unbinder {
    private DetailZoomActivity$Adapter$DetailViewHolder target;

    public DetailZoomActivity$Adapter$DetailViewHolder_ViewBinding(DetailZoomActivity$Adapter$DetailViewHolder target, View source) {
        this.target = target;

        // ButterKnife throws if the cell layout has no R.id.img view or it is not a
        // ResizableImageView, and the error names the field.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ResizableImageView.class);
    }

    @Override
    public void unbind() {
        DetailZoomActivity$Adapter$DetailViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imageView = null;
    }
}
