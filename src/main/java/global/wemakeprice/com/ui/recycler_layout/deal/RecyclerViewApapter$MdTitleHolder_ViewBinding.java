/*
 * Connects an MdPick title holder to its cell by storing the text view with id text, and unbind
 * nulls it. Every unbind call after the first throws IllegalStateException.
 */
package global.wemakeprice.com.ui.recycler_layout.deal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

public class RecyclerViewApapter$MdTitleHolder_ViewBinding implements Unbinder {
    private RecyclerViewApapter$MdTitleHolder target;

    public RecyclerViewApapter$MdTitleHolder_ViewBinding(RecyclerViewApapter$MdTitleHolder target, View source) {
        this.target = target;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.text, "field 'titleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        RecyclerViewApapter$MdTitleHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target is what makes repeated unbinds detectable.
        this.target = null;

        target.titleTv = null;
    }
}
