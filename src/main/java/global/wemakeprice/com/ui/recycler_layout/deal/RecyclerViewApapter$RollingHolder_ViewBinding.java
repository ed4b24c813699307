/*
 * Connects a rolling holder to its cell by storing the CustomGallery found under id rolling, and
 * unbind nulls it. Unbind works once and throws on any later call.
 */
package global.wemakeprice.com.ui.recycler_layout.deal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

import global.wemakeprice.com.ui.custom_views.CustomGallery;

public class RecyclerViewApapter$RollingHolder_ViewBinding implements Unbinder {
    private RecyclerViewApapter$RollingHolder target;

    public RecyclerViewApapter$RollingHolder_ViewBinding(RecyclerViewApapter$RollingHolder target, View source) {
        this.target = target;
        // This throws if the view with id rolling is missing or is not a CustomGallery, so a
        // layout mismatch shows up when this binding is created.
        target.rollingLayout = Utils.findRequiredViewAsType(source, R.id.rolling, "field 'rollingLayout'", CustomGallery.class);
    }

    @Override
    public void unbind() {
        RecyclerViewApapter$RollingHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rollingLayout = null;
    }
}
