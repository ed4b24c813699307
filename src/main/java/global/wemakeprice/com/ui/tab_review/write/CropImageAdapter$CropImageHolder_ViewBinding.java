/*
 * Binds the three views of a crop-image cell to a CropImageHolder and later clears them. The
 * constructor looks up each view by id in the cell and throws if any is missing. unbind nulls the
 * fields so the holder no longer refers to those views.
 */
package global.wemakeprice.com.ui.tab_review.write;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

public class CropImageAdapter$CropImageHolder_ViewBinding implements Unbinder
{
    private CropImageAdapter.CropImageHolder target;

    public CropImageAdapter$CropImageHolder_ViewBinding (CropImageAdapter.CropImageHolder target, View source)
    {
        this.target = target;

        target.layout = Utils.findRequiredViewAsType(source, R.id.crop_img_layout, "field 'layout'", FrameLayout.class);
        target.cropImg = Utils.findRequiredViewAsType(source, R.id.crop_img, "field 'cropImg'", ImageView.class);
        target.xImg = Utils.findRequiredViewAsType(source, R.id.x_img, "field 'xImg'", ImageView.class);
    }

    @Override
    public void unbind ()
    {
        CropImageAdapter.CropImageHolder target = this.target;
        // A second unbind call fails here, because the first call already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.cropImg = null;
        target.xImg = null;
    }
}
