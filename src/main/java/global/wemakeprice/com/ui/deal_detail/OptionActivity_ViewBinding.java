/*
 * Connects OptionActivity's view fields to the views of its option screen layout and routes every
 * clickable view to the activity's single onClick method. The constructor looks up each view by id
 * from the source root, casts where a concrete widget type is required, and stores it in the
 * activity. For the eleven clickable views, it also keeps a private copy and attaches one small
 * listener class per view. unbind reverses this: it nulls the activity's fields, then uses the
 * private copies to detach the listeners. It may be called only once per binding.
 */
package global.wemakeprice.com.ui.deal_detail;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.ResizableImageView;

public class OptionActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null first, so a second unbind call is detected and
     * rejected.
     */
    private OptionActivity target;
    /**
     * Private copies of the clickable views. unbind needs them to remove listeners after the
     * activity's own fields are already nulled. closeButtonView has no matching activity field at
     * all.
     */
    private View thumbNailView;
    private View tier1LayoutView;
    private View tier2LayoutView;
    private View tier3LayoutView;
    private View minusView;
    private View plusView;
    private View okButtonView;
    private View addCartView;
    private View paymentButtonView;
    private View optionListLayoutView;
    private View closeButtonView;

    /**
     * Every lookup goes through Butter Knife's Utils, which throws IllegalStateException when an
     * id is absent from source or the view has the wrong type. The quoted description string names
     * the field in that message, so the layout must contain every id used here.
     */
    public OptionActivity_ViewBinding(OptionActivity target, View source) {
        this.target = target;
        // mBg, mDummyView and mAddCartBt are stored as plain Views with no cast, so any widget
        // type is accepted for those ids.
        target.mBg = Utils.findRequiredView(source, R.id.option_act_bg, "field 'mBg'");
        target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPriceTextView'", TextView.class);
        target.mSelectedTextView = Utils.findRequiredViewAsType(source, R.id.selected_option, "field 'mSelectedTextView'", TextView.class);
        // Clickable views use a two-step pattern: find the view, then castView checks the type.
        // The view is then mirrored into a private field and given its listener.
        target.mThumbNail = Utils.castView(Utils.findRequiredView(source, R.id.thumb_nail, "field 'mThumbNail' and method 'onClick'"), R.id.thumb_nail, "field 'mThumbNail'", ResizableImageView.class);
        this.thumbNailView = target.mThumbNail;
        this.thumbNailView.setOnClickListener(new OptionActivity_ViewBinding$1(this, target));
        target.mTier1Bg = Utils.findRequiredViewAsType(source, R.id.tier1_bg, "field 'mTier1Bg'", ImageView.class);
        target.mTier1TextView = Utils.findRequiredViewAsType(source, R.id.tier1_text, "field 'mTier1TextView'", TextView.class);
        target.mTier1ImageView = Utils.findRequiredViewAsType(source, R.id.tier1_image, "field 'mTier1ImageView'", ImageView.class);
        target.mTier1Layout = Utils.castView(Utils.findRequiredView(source, R.id.tier1_layout, "field 'mTier1Layout' and method 'onClick'"), R.id.tier1_layout, "field 'mTier1Layout'", FrameLayout.class);
        this.tier1LayoutView = target.mTier1Layout;
        // Listener class numbers do not follow layout order: tier 1 gets $4, and the option list
        // layout below gets $2. Every one of them calls the same onClick method.
        this.tier1LayoutView.setOnClickListener(new OptionActivity_ViewBinding$4(this, target));
        target.mTier2Bg = Utils.findRequiredViewAsType(source, R.id.tier2_bg, "field 'mTier2Bg'", ImageView.class);
        target.mTier2TextView = Utils.findRequiredViewAsType(source, R.id.tier2_text, "field 'mTier2TextView'", TextView.class);
        target.mTier2ImageView = Utils.findRequiredViewAsType(source, R.id.tier2_image, "field 'mTier2ImageView'", ImageView.class);
        target.mTier2Layout = Utils.castView(Utils.findRequiredView(source, R.id.tier2_layout, "field 'mTier2Layout' and method 'onClick'"), R.id.tier2_layout, "field 'mTier2Layout'", FrameLayout.class);
        this.tier2LayoutView = target.mTier2Layout;
        this.tier2LayoutView.setOnClickListener(new OptionActivity_ViewBinding$5(this, target));
        target.mTier3Bg = Utils.findRequiredViewAsType(source, R.id.tier3_bg, "field 'mTier3Bg'", ImageView.class);
        target.mTier3TextView = Utils.findRequiredViewAsType(source, R.id.tier3_text, "field 'mTier3TextView'", TextView.class);
        target.mTier3ImageView = Utils.findRequiredViewAsType(source, R.id.tier3_image, "field 'mTier3ImageView'", ImageView.class);
        target.mTier3Layout = Utils.castView(Utils.findRequiredView(source, R.id.tier3_layout, "field 'mTier3Layout' and method 'onClick'"), R.id.tier3_layout, "field 'mTier3Layout'", FrameLayout.class);
        this.tier3LayoutView = target.mTier3Layout;
        this.tier3LayoutView.setOnClickListener(new OptionActivity_ViewBinding$6(this, target));
        // Minus and plus are both ImageViews with separate listeners. The activity tells them
        // apart only by the View passed to onClick.
        target.mMinus = Utils.castView(Utils.findRequiredView(source, R.id.count_minus, "field 'mMinus' and method 'onClick'"), R.id.count_minus, "field 'mMinus'", ImageView.class);
        this.minusView = target.mMinus;
        this.minusView.setOnClickListener(new OptionActivity_ViewBinding$7(this, target));
        target.mCountText = Utils.findRequiredViewAsType(source, R.id.count_text, "field 'mCountText'", TextView.class);
        target.mPlus = Utils.castView(Utils.findRequiredView(source, R.id.count_plus, "field 'mPlus' and method 'onClick'"), R.id.count_plus, "field 'mPlus'", ImageView.class);
        this.plusView = target.mPlus;
        this.plusView.setOnClickListener(new OptionActivity_ViewBinding$8(this, target));
        target.mOptionLayout = Utils.findRequiredViewAsType(source, R.id.option_layout, "field 'mOptionLayout'", LinearLayout.class);
        target.mDummyView = Utils.findRequiredView(source, R.id.option_layout_dummy, "field 'mDummyView'");
        target.mOkBt = Utils.castView(Utils.findRequiredView(source, R.id.ok_bt, "field 'mOkBt' and method 'onClick'"), R.id.ok_bt, "field 'mOkBt'", Button.class);
        this.okButtonView = target.mOkBt;
        this.okButtonView.setOnClickListener(new OptionActivity_ViewBinding$9(this, target));
        target.mAddCartBt = Utils.findRequiredView(source, R.id.add_cart_bt, "field 'mAddCartBt' and method 'onClick'");
        this.addCartView = target.mAddCartBt;
        this.addCartView.setOnClickListener(new OptionActivity_ViewBinding$10(this, target));
        target.mAddCartText = Utils.findRequiredViewAsType(source, R.id.add_cart_text, "field 'mAddCartText'", TextView.class);
        target.mPaymentBt = Utils.castView(Utils.findRequiredView(source, R.id.payment_bt, "field 'mPaymentBt' and method 'onClick'"), R.id.payment_bt, "field 'mPaymentBt'", Button.class);
        this.paymentButtonView = target.mPaymentBt;
        this.paymentButtonView.setOnClickListener(new OptionActivity_ViewBinding$11(this, target));
        target.mOptionMain = Utils.findRequiredViewAsType(source, R.id.option_main, "field 'mOptionMain'", FrameLayout.class);
        target.mTierSelectTextView = Utils.findRequiredViewAsType(source, R.id.tier_select_text, "field 'mTierSelectTextView'", TextView.class);
        target.mOptionListView = Utils.findRequiredViewAsType(source, R.id.option_listview, "field 'mOptionListView'", ListView.class);
        target.mOptionListLayout = Utils.castView(Utils.findRequiredView(source, R.id.option_list_layout, "field 'mOptionListLayout' and method 'onClick'"), R.id.option_list_layout, "field 'mOptionListLayout'", LinearLayout.class);
        this.optionListLayoutView = target.mOptionListLayout;
        this.optionListLayoutView.setOnClickListener(new OptionActivity_ViewBinding$2(this, target));
        // The close button is looked up only to attach listener $3. The activity never receives a
        // reference to it.
        this.closeButtonView = Utils.findRequiredView(source, R.id.close_bt, "method 'onClick'");
        this.closeButtonView.setOnClickListener(new OptionActivity_ViewBinding$3(this, target));
    }

    @Override
    public void unbind() {
        OptionActivity target = this.target;
        // A repeated unbind, or one after target was cleared, fails with IllegalStateException
        // instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mBg = null;
            target.mPriceTextView = null;
            target.mSelectedTextView = null;
            target.mThumbNail = null;
            target.mTier1Bg = null;
            target.mTier1TextView = null;
            target.mTier1ImageView = null;
            target.mTier1Layout = null;
            target.mTier2Bg = null;
            target.mTier2TextView = null;
            target.mTier2ImageView = null;
            target.mTier2Layout = null;
            target.mTier3Bg = null;
            target.mTier3TextView = null;
            target.mTier3ImageView = null;
            target.mTier3Layout = null;
            target.mMinus = null;
            target.mCountText = null;
            target.mPlus = null;
            target.mOptionLayout = null;
            target.mDummyView = null;
            target.mOkBt = null;
            target.mAddCartBt = null;
            target.mAddCartText = null;
            target.mPaymentBt = null;
            target.mOptionMain = null;
            target.mTierSelectTextView = null;
            target.mOptionListView = null;
            target.mOptionListLayout = null;
            // Detaching each listener drops the view's reference to the listener, and through it
            // the reference to the activity. The private field is then nulled as well.
            this.thumbNailView.setOnClickListener(null);
            this.thumbNailView = null;
            this.tier1LayoutView.setOnClickListener(null);
            this.tier1LayoutView = null;
            this.tier2LayoutView.setOnClickListener(null);
            this.tier2LayoutView = null;
            this.tier3LayoutView.setOnClickListener(null);
            this.tier3LayoutView = null;
            this.minusView.setOnClickListener(null);
            this.minusView = null;
            this.plusView.setOnClickListener(null);
            this.plusView = null;
            this.okButtonView.setOnClickListener(null);
            this.okButtonView = null;
            this.addCartView.setOnClickListener(null);
            this.addCartView = null;
            this.paymentButtonView.setOnClickListener(null);
            this.paymentButtonView = null;
            this.optionListLayoutView.setOnClickListener(null);
            this.optionListLayoutView = null;
            this.closeButtonView.setOnClickListener(null);
            this.closeButtonView = null;
        }
    }
}
