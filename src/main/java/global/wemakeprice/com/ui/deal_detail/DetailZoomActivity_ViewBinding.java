/*
 * Binds the zoom activity's views by id. It sets the list field and attaches debounced click
 * listeners to the back and top icons, and both listeners go to onClick, which tells them apart by
 * view id. The icon views are kept in fields only so that unbind can detach their listeners.
 * unbind clears everything once; calling it again throws, because target is already null.
 */
package global.wemakeprice.com.ui.deal_detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

/**
 * class : zoom list activity
 */

public class DetailZoomActivity_ViewBinding implements Unbinder {
    private DetailZoomActivity target;
    private View backIconView;
    private View goTopIconView;

    public DetailZoomActivity_ViewBinding(final DetailZoomActivity target, View source) {
        this.target = target;

        target.mZoomLayout = Utils.findRequiredViewAsType(source, R.id.zoom_layout, "field 'mZoomLayout'", RecyclerView.class);
        backIconView = Utils.findRequiredView(source, R.id.back_icon, "method 'onClick'");
        // The debouncing listener ignores further clicks until a posted re-enable runs on the main
        // thread, so a fast double tap is handled once.
        backIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
        goTopIconView = Utils.findRequiredView(source, R.id.go_top_icon, "method 'onClick'");
        goTopIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DetailZoomActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mZoomLayout = null;

        // Detaching the listeners drops their references to the activity that was bound.
        backIconView.setOnClickListener(null);
        backIconView = null;
        goTopIconView.setOnClickListener(null);
        goTopIconView = null;
    }
}
