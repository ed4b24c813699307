/*
 * Connects a TodayHow holder to its cell by storing the LinearLayout found under id layout, and
 * unbind nulls it. Unbind works once and throws IllegalStateException afterwards.
 */
package global.wemakeprice.com.ui.recycler_layout.deal;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

public class RecyclerViewApapter$TodayHowHolder_ViewBinding implements Unbinder {
    private RecyclerViewApapter$TodayHowHolder target;

    public RecyclerViewApapter$TodayHowHolder_ViewBinding(RecyclerViewApapter$TodayHowHolder target, View source) {
        this.target = target;
        // This throws at once if the id is missing or the view is not a LinearLayout.
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RecyclerViewApapter$TodayHowHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layout = null;
    }
}
