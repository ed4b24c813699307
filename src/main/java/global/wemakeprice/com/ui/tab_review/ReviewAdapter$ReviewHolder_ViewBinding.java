/*
 * Binds a review cell's image and text views for Butter Knife: the constructor looks both up in
 * the cell view, and unbind clears them again.
 */
package global.wemakeprice.com.ui.tab_review;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.ResizableImageView;

public class ReviewAdapter$ReviewHolder_ViewBinding
        implements Unbinder {

    private ReviewAdapter$ReviewHolder target;

    /**
     * Each lookup throws if the id is missing or the view has another type, so the cell layout
     * must contain both views.
     */
    public ReviewAdapter$ReviewHolder_ViewBinding(ReviewAdapter$ReviewHolder reviewHolder, View view) {
        this.target = reviewHolder;
        reviewHolder.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", ResizableImageView.class);
        reviewHolder.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        ReviewAdapter$ReviewHolder reviewHolder = this.target;
        // A second unbind fails loudly, because the first call already cleared target.
        if (reviewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        reviewHolder.image = null;
        reviewHolder.text = null;
    }
}
