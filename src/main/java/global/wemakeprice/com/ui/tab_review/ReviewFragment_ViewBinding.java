/*
 * Binds the review fragment to its layout: the constructor finds each required view by id in
 * source, casts it and stores it in the fragment's fields. The go-to-top and write views also get
 * debounced click listeners that forward to the fragment's onClick. Those two views are kept here
 * so unbind can detach their listeners. unbind nulls every field it set and may run only once.
 */
package global.wemakeprice.com.ui.tab_review;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.CommonProgressV1;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ReviewFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private ReviewFragment target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View goTopIconView;
    private View writeView;

    public ReviewFragment_ViewBinding(final ReviewFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", PtrFrameLayout.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", CommonProgressV1.class);
        // The description names the field and method in the error raised when the id is absent
        // from the layout.
        view = Utils.findRequiredView(source, R.id.go_top_icon, "field 'mGotoTopIcon' and method 'onClick'");
        target.mGotoTopIcon = Utils.castView(view, R.id.go_top_icon, "field 'mGotoTopIcon'", ImageView.class);
        goTopIconView = view;
        // Debounced, so rapid repeat taps reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCoverView = Utils.findRequiredView(source, R.id.cover_view, "field 'mCoverView'");
        view = Utils.findRequiredView(source, R.id.write, "field 'mWrite' and method 'onClick'");
        target.mWrite = Utils.castView(view, R.id.write, "field 'mWrite'", ImageView.class);
        writeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ReviewFragment target = this.target;
        // A second unbind throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mPtrLayout = null;
        target.mProgress = null;
        target.mGotoTopIcon = null;
        target.mCoverView = null;
        target.mWrite = null;

        // Removing the listeners stops these views from holding the fragment through the anonymous
        // classes.
        goTopIconView.setOnClickListener(null);
        goTopIconView = null;
        writeView.setOnClickListener(null);
        writeView = null;
    }
}
