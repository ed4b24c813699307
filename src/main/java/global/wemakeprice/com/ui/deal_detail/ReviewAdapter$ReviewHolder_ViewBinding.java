/*
 * Fills the five annotated fields of a review row holder from the inflated row view, and can clear
 * them once. Each lookup goes through Butter Knife's Utils, which throws IllegalStateException if
 * an id is missing or has the wrong widget type. The quoted string names the field in that error.
 */
package global.wemakeprice.com.ui.deal_detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

public class ReviewAdapter$ReviewHolder_ViewBinding implements Unbinder {
    private ReviewAdapter$ReviewHolder target;

    /**
     * Binding order differs from field declaration order. This does not matter, since each lookup
     * is independent.
     */
    public ReviewAdapter$ReviewHolder_ViewBinding(ReviewAdapter$ReviewHolder target, View view) {
        this.target = target;
        target.layout = Utils.findRequiredViewAsType(view, R.id.layout, "field 'layout'", LinearLayout.class);
        target.id = Utils.findRequiredViewAsType(view, R.id.id, "field 'id'", TextView.class);
        target.date = Utils.findRequiredViewAsType(view, R.id.date, "field 'date'", TextView.class);
        target.imagesLayout = Utils.findRequiredViewAsType(view, R.id.images_layout, "field 'imagesLayout'", LinearLayout.class);
        target.contents = Utils.findRequiredViewAsType(view, R.id.contents, "field 'contents'", TextView.class);
    }

    @Override
    public void unbind() {
        ReviewAdapter$ReviewHolder target = this.target;
        // A second unbind finds target already null and throws. This happens because target is
        // cleared before any view field is released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.layout = null;
            target.id = null;
            target.date = null;
            target.imagesLayout = null;
            target.contents = null;
        }
    }
}
