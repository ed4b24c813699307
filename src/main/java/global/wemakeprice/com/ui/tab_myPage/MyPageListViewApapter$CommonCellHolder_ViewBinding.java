/*
 * Binds and releases the view fields of the common My Page row holder. The constructor looks up
 * each view by id in the inflated row. unbind nulls the fields again, so the holder no longer
 * refers to the views.
 */
package global.wemakeprice.com.ui.tab_myPage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

public class MyPageListViewApapter$CommonCellHolder_ViewBinding implements Unbinder {
    private MyPageListViewApapter$CommonCellHolder target;

    public MyPageListViewApapter$CommonCellHolder_ViewBinding(MyPageListViewApapter$CommonCellHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing or its view is
        // of another type.
        target.icon = Utils.findRequiredViewAsType(source, R.id.image, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.subjuct_text, "field 'title'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MyPageListViewApapter$CommonCellHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind hits the check above and throws.
        this.target = null;

        target.icon = null;
        target.title = null;
        target.layout = null;
    }
}
