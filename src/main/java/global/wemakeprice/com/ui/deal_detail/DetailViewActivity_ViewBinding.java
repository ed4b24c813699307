/*
 * Connects DetailViewActivity's view fields to views in source by id and sends clicks on seven
 * views to the activity's single onClick(View), then undoes all of this in unbind. The constructor
 * looks up each required view, type-checking where the field has a specific type. Each clickable
 * view gets a DebouncingOnClickListener that forwards the clicked view, so onClick must tell
 * buttons apart by their id. The seven clickable views are kept privately so unbind can detach
 * their listeners. unbind nulls target first, so it can run only once.
 */
package global.wemakeprice.com.ui.deal_detail;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.CommonProgressV1;
import global.wemakeprice.com.basemodule.view.SlidingTabLayout;
import global.wemakeprice.com.ui.custom_views.CustomGallery2;

public class DetailViewActivity_ViewBinding implements Unbinder {
    private DetailViewActivity target;

    /**
     * These seven views are held only so unbind can remove their click listeners; add_cart_bt and
     * payment_bt are also exposed as activity fields.
     */
    private View viewOptionCell;
    private View viewGoZoom;
    private View viewGoTop;
    private View viewBackArrow;
    private View viewCartLayout;
    private View viewPayment;
    private View viewAddCart;

    /**
     * target is final because every anonymous click listener below captures it.
     */
    public DetailViewActivity_ViewBinding(final DetailViewActivity target, View source) {
        this.target = target;

        // Reused for each clickable lookup; its value is copied into the matching private field
        // before it is reassigned.
        View view;
        target.mGallery = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'mGallery'", CustomGallery2.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mSlidingTab'", SlidingTabLayout.class);
        // Looked up without a type check, so any view class is accepted for the toolbar
        // background.
        target.mToolbarBg = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBg'");
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mBackCircle = Utils.findRequiredViewAsType(source, R.id.back_arrow_circle, "field 'mBackCircle'", CircleView.class);
        target.mCartBackCircle = Utils.findRequiredViewAsType(source, R.id.cart_circle, "field 'mCartBackCircle'", CircleView.class);
        target.cartCountTv = Utils.findRequiredViewAsType(source, R.id.cart_count_tv, "field 'cartCountTv'", TextView.class);
        target.mCartCircle = Utils.findRequiredViewAsType(source, R.id.cart_count_circle, "field 'mCartCircle'", FrameLayout.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mToolBar'", RelativeLayout.class);
        // The description names both the field and the method, so a missing-view failure reports
        // both uses of this id.
        view = Utils.findRequiredView(source, R.id.add_cart_bt, "field 'mAddCardBt' and method 'onClick'");
        // The same view found above is cast to Button here, failing if the layout uses another
        // class for this id.
        target.mAddCardBt = Utils.castView(view, R.id.add_cart_bt, "field 'mAddCardBt'", Button.class);
        viewAddCart = view;
        // Every listener forwards to the same onClick with the clicked view, and the debouncing
        // wrapper suppresses rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.payment_bt, "field 'mPaymentBt' and method 'onClick'");
        target.mPaymentBt = Utils.castView(view, R.id.payment_bt, "field 'mPaymentBt'", Button.class);
        viewPayment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mCircle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'mCircle'", ImageView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", CommonProgressV1.class);
        target.mSoldOutImageView = Utils.findRequiredViewAsType(source, R.id.sold_out_image, "field 'mSoldOutImageView'", ImageView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'mTagLayout'", LinearLayout.class);
        target.mControlLayout = Utils.findRequiredViewAsType(source, R.id.control_layout, "field 'mControlLayout'", LinearLayout.class);
        target.mTransImg = Utils.findRequiredViewAsType(source, R.id.tran_image, "field 'mTransImg'", ImageView.class);
        // The back arrow, zoom icon, top icon, cart layout and option cell have no activity field;
        // they are bound only for clicks.
        view = Utils.findRequiredView(source, R.id.back_arrow, "method 'onClick'");
        viewBackArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.go_zoom_icon, "method 'onClick'");
        viewGoZoom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.go_top_icon, "method 'onClick'");
        viewGoTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cart_layout, "method 'onClick'");
        viewCartLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.option_cell, "method 'onClick'");
        viewOptionCell = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        DetailViewActivity target = this.target;
        // A second unbind throws here because the line below has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the view tree after unbinding.
        target.mGallery = null;
        target.mViewPager = null;
        target.mSlidingTab = null;
        target.mToolbarBg = null;
        target.mTitle = null;
        target.mBackCircle = null;
        target.mCartBackCircle = null;
        target.cartCountTv = null;
        target.mCartCircle = null;
        target.mToolBar = null;
        target.mAddCardBt = null;
        target.mPaymentBt = null;
        target.mCircle = null;
        target.mProgress = null;
        target.mSoldOutImageView = null;
        target.mScrollView = null;
        target.mTagLayout = null;
        target.mControlLayout = null;
        target.mTransImg = null;

        // Listeners are removed because each one captures target; without this, a click after
        // unbind would still call into the activity.
        viewAddCart.setOnClickListener(null);
        viewAddCart = null;
        viewPayment.setOnClickListener(null);
        viewPayment = null;
        viewBackArrow.setOnClickListener(null);
        viewBackArrow = null;
        viewGoZoom.setOnClickListener(null);
        viewGoZoom = null;
        viewGoTop.setOnClickListener(null);
        viewGoTop = null;
        viewCartLayout.setOnClickListener(null);
        viewCartLayout = null;
        viewOptionCell.setOnClickListener(null);
        viewOptionCell = null;
    }
}
