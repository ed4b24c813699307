/*
 * Connects ReviewDetailActivity's @BindView fields and its @OnClick handler to the inflated layout
 * for Butter Knife, and undoes this in unbind. The constructor looks up each view by id and keeps
 * the four clickable ones. Each of those gets a DebouncingOnClickListener that forwards to the
 * activity's onClick, which then switches on the view id. unbind nulls the activity's fields and
 * removes those listeners, so the views no longer lead back to the activity.
 */
package global.wemakeprice.com.ui.tab_review;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.CommonProgressV2;

public class ReviewDetailActivity_ViewBinding
        implements Unbinder {

    private ReviewDetailActivity target;

    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    private View backArrowView;

    private View delBtView;

    private View goToDealView;

    private View goToProfileView;

    public ReviewDetailActivity_ViewBinding(final ReviewDetailActivity reviewDetailActivity, View view) {
        this.target = reviewDetailActivity;
        reviewDetailActivity.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
        // del_bt is both a field and a click target. It is found once, cast to ImageView for the
        // field, and the same view gets the listener.
        View view2 = Utils.findRequiredView(view, R.id.del_bt, "field 'mDelBt' and method 'onClick'");
        reviewDetailActivity.mDelBt = Utils.castView(view2, R.id.del_bt, "field 'mDelBt'", ImageView.class);
        this.delBtView = view2;
        // The debouncing listener ignores a tap that arrives before the previous tap's reset has
        // run on the main thread, so a quick double tap reaches onClick only once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                reviewDetailActivity.onClick(view2);
            }
        });
        reviewDetailActivity.mIdText = Utils.findRequiredViewAsType(view, R.id.id_text, "field 'mIdText'", TextView.class);
        reviewDetailActivity.mDateText = Utils.findRequiredViewAsType(view, R.id.date_text, "field 'mDateText'", TextView.class);
        reviewDetailActivity.mImageLayout = Utils.findRequiredViewAsType(view, R.id.image_layout, "field 'mImageLayout'", LinearLayout.class);
        reviewDetailActivity.mContents = Utils.findRequiredViewAsType(view, R.id.contents, "field 'mContents'", TextView.class);
        reviewDetailActivity.mTagLayout = Utils.findRequiredViewAsType(view, R.id.tag_layout, "field 'mTagLayout'", LinearLayout.class);
        reviewDetailActivity.mProgress = Utils.findRequiredViewAsType(view, R.id.progress, "field 'mProgress'", CommonProgressV2.class);
        // The remaining three views are click targets with no field, so they are found without a
        // cast, and view3 is reused for each one.
        View view3 = Utils.findRequiredView(view, R.id.back_arrow, "method 'onClick'");
        this.backArrowView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                reviewDetailActivity.onClick(view2);
            }
        });
        view3 = Utils.findRequiredView(view, R.id.go_to_profile, "method 'onClick'");
        this.goToProfileView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                reviewDetailActivity.onClick(view2);
            }
        });
        view3 = Utils.findRequiredView(view, R.id.go_to_deal, "method 'onClick'");
        this.goToDealView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                reviewDetailActivity.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        ReviewDetailActivity reviewDetailActivity = this.target;
        // Calling unbind twice throws, because target was cleared on the first call.
        if (reviewDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        reviewDetailActivity.mTitle = null;
        reviewDetailActivity.mDelBt = null;
        reviewDetailActivity.mIdText = null;
        reviewDetailActivity.mDateText = null;
        reviewDetailActivity.mImageLayout = null;
        reviewDetailActivity.mContents = null;
        reviewDetailActivity.mTagLayout = null;
        reviewDetailActivity.mProgress = null;
        // Removing the listeners drops the last references from these views back to the activity.
        // This needs all four stored views, which the constructor sets.
        this.delBtView.setOnClickListener(null);
        this.delBtView = null;
        this.backArrowView.setOnClickListener(null);
        this.backArrowView = null;
        this.goToProfileView.setOnClickListener(null);
        this.goToProfileView = null;
        this.goToDealView.setOnClickListener(null);
        this.goToDealView = null;
    }
}
