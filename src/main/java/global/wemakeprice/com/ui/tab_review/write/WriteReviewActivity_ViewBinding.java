/*
 * Binds the review-writing screen's views to fields of a WriteReviewActivity and sends their taps
 * to that activity's single onClick handler, then undoes all of it in unbind. The constructor
 * looks up each view under the given source view by resource id and casts it to the field's
 * declared type. For each clickable view it installs a DebouncingOnClickListener that forwards to
 * activity.onClick, and it keeps that view in a private field. unbind uses those fields to detach
 * the listeners and clear every bound field on the activity, and a second call throws.
 */
package global.wemakeprice.com.ui.tab_review.write;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.CommonProgressV2;
import cn.renrito.com.app.ui.common.ResizableImageView;

import com.theartofdev.edmodo.cropper.CropImageView;

public class WriteReviewActivity_ViewBinding implements Unbinder {

   /**
    * Target activity whose fields this binding fills. unbind sets it to null, and that null is how
    * unbind detects it has already run.
    */
   private WriteReviewActivity activity;
   /**
    * The View fields hold only the thirteen views that got a click listener, so unbind can detach
    * them. Views bound to an activity field without a listener are not kept here.
    */
   private View buyListLayoutView;
   private View buyItemLayoutView;
   private View cropLayout2View;
   private View cropFreeView;
   private View okBtView;
   private View cropOneToOneView;
   private View backArrowView;
   private View addTagBtView;
   private View addPicBtView;
   private View cancelView;
   private View cropLayout1View;
   private View rotateView;
   private View cropOkView;

   /**
    * source is the root searched for every id. Lookups run in a fixed order, and any missing id
    * throws right away. A constructor that fails partway leaves the activity fields assigned
    * before that point set.
    */
   public WriteReviewActivity_ViewBinding(final WriteReviewActivity activity, View source) {
      this.activity = activity;
      // findRequiredView throws if R.id.buy_list_layout is absent under source. The description
      // string exists only to name the field and method in that error message.
      View view = Utils.findRequiredView(source, R.id.buy_list_layout, "field 'mBuyListLayout' and method 'onClick'");
      // castView fails if the found view is not a FrameLayout, so layout and field type must
      // agree.
      activity.mBuyListLayout = Utils.castView(view, R.id.buy_list_layout, "field 'mBuyListLayout'", FrameLayout.class);
      buyListLayoutView = view;
      // Every listener in this constructor forwards to the same activity.onClick, passing the
      // tapped view. That view v is the only thing telling the taps apart. The debouncing base
      // class drops rapid repeat taps before doClick runs.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public final void doClick(View v) {
            activity.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.buy_item_layout, "field 'mBuyItemLayout' and method 'onClick'");
      activity.mBuyItemLayout = Utils.castView(view, R.id.buy_item_layout, "field 'mBuyItemLayout'", RelativeLayout.class);
      buyItemLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public final void doClick(View v) {
            activity.onClick(v);
         }
      });
      // These views only fill activity fields and get no listener, so no View field here keeps
      // them and unbind just nulls the activity field.
      activity.mReviewEditText = Utils.findRequiredViewAsType(source, R.id.review_edit_text, "field 'mReviewEditText'", EditText.class);
      activity.mReviewEditTextHint = Utils.findRequiredViewAsType(source, R.id.review_edit_text_hint, "field 'mReviewEditTextHint'", TextView.class);
      activity.mReviewEditTextCount = Utils.findRequiredViewAsType(source, R.id.review_edit_text_count, "field 'mReviewEditTextCount'", TextView.class);
      activity.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'mTagLayout'", LinearLayout.class);
      activity.mPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.pic_recycler, "field 'mPicRecyclerView'", RecyclerView.class);
      activity.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
      // The confirm button is both a field and a click target, so it follows the same three steps
      // as the layouts above: cast into the field, remember in okBtView, attach a listener.
      view = Utils.findRequiredView(source, R.id.ok_bt, "field 'mOkBt' and method 'onClick'");
      activity.mOkBt = Utils.castView(view, R.id.ok_bt, "field 'mOkBt'", Button.class);
      okBtView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public final void doClick(View v) {
            activity.onClick(v);
         }
      });
      activity.mCropLayout = Utils.findRequiredViewAsType(source, R.id.crop_layout, "field 'mCropLayout'", LinearLayout.class);
      activity.mCropView = Utils.findRequiredViewAsType(source, R.id.crop_view, "field 'mCropView'", CropImageView.class);
      // The two crop-ratio buttons (free and one_to_one) are stored on the activity as ImageViews
      // as well as made clickable.
      view = Utils.findRequiredView(source, R.id.free, "field 'mCropFree' and method 'onClick'");
      activity.mCropFree = Utils.castView(view, R.id.free, "field 'mCropFree'", ImageView.class);
      cropFreeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public final void doClick(View v) {
            activity.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.one_to_one, "field 'mCropOneToOne' and method 'onClick'");
      activity.mCropOneToOne = Utils.castView(view, R.id.one_to_one, "field 'mCropOneToOne'", ImageView.class);
      cropOneToOneView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public final void doClick(View v) {
            activity.onClick(v);
         }
      });
      // This group fills the progress view, the orders list and the views that show the chosen
      // order's image, title, option and number. None of them is clickable here.
      activity.mProgress = Utils.findRequiredViewAsType(source, R.id.prog, "field 'mProgress'", CommonProgressV2.class);
      activity.mOrdersRecyclerView = Utils.findRequiredViewAsType(source, R.id.orders_recycler_view, "field 'mOrdersRecyclerView'", RecyclerView.class);
      activity.mSelectedImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mSelectedImage'", ResizableImageView.class);
      activity.mSelectedTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mSelectedTitle'", TextView.class);
      activity.mSelectedOptionTitle = Utils.findRequiredViewAsType(source, R.id.option_title, "field 'mSelectedOptionTitle'", TextView.class);
      activity.mSelectedOrderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'mSelectedOrderNum'", TextView.class);
      view = Utils.findRequiredView(source, R.id.add_pic_bt, "field 'mAddPicBt' and method 'onClick'");
      activity.mAddPicBt = Utils.castView(view, R.id.add_pic_bt, "field 'mAddPicBt'", FrameLayout.class);
      addPicBtView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public final void doClick(View v) {
            activity.onClick(v);
         }
      });
      // From here on, views are bound only for clicks, with no activity field. This binding's own
      // field is the only reference kept, which unbind needs to detach the listener.
      view = Utils.findRequiredView(source, R.id.back_arrow, "method 'onClick'");
      backArrowView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public final void doClick(View v) {
            activity.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.add_tag_bt, "method 'onClick'");
      addTagBtView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public final void doClick(View v) {
            activity.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
      cancelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public final void doClick(View v) {
            activity.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.rotate, "method 'onClick'");
      rotateView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public final void doClick(View v) {
            activity.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.crop_ok, "method 'onClick'");
      cropOkView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public final void doClick(View v) {
            activity.onClick(v);
         }
      });
      // crop_layout_1 and crop_layout_2 are clickable regions separate from mCropLayout, which is
      // bound above as a field without a listener.
      view = Utils.findRequiredView(source, R.id.crop_layout_1, "method 'onClick'");
      cropLayout1View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public final void doClick(View v) {
            activity.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.crop_layout_2, "method 'onClick'");
      cropLayout2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public final void doClick(View v) {
            activity.onClick(v);
         }
      });
   }

   @Override
   public void unbind() {
      // The target is copied to a local before this.activity is cleared. That way the null check
      // and the clearing happen once, and every later line uses the local.
      WriteReviewActivity target = this.activity;
      // A second unbind finds activity already null and throws rather than touching the views
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.activity = null;
      // Nulling each bound field lets the activity drop its view references once it is unbound.
      // The set matches exactly the fields assigned in the constructor.
      target.mBuyListLayout = null;
      target.mBuyItemLayout = null;
      target.mReviewEditText = null;
      target.mReviewEditTextHint = null;
      target.mReviewEditTextCount = null;
      target.mTagLayout = null;
      target.mPicRecyclerView = null;
      target.mScrollView = null;
      target.mOkBt = null;
      target.mCropLayout = null;
      target.mCropView = null;
      target.mCropFree = null;
      target.mCropOneToOne = null;
      target.mProgress = null;
      target.mOrdersRecyclerView = null;
      target.mSelectedImage = null;
      target.mSelectedTitle = null;
      target.mSelectedOptionTitle = null;
      target.mSelectedOrderNum = null;
      target.mAddPicBt = null;
      // Each listener is removed before the reference is dropped. The anonymous listener captures
      // activity, so leaving it on the view would keep the activity reachable through the view.
      // All thirteen stored views go through this same pair of steps.
      this.buyListLayoutView.setOnClickListener(null);
      this.buyListLayoutView = null;
      this.buyItemLayoutView.setOnClickListener(null);
      this.buyItemLayoutView = null;
      this.okBtView.setOnClickListener(null);
      this.okBtView = null;
      this.cropFreeView.setOnClickListener(null);
      this.cropFreeView = null;
      this.cropOneToOneView.setOnClickListener(null);
      this.cropOneToOneView = null;
      this.addPicBtView.setOnClickListener(null);
      this.addPicBtView = null;
      this.backArrowView.setOnClickListener(null);
      this.backArrowView = null;
      this.addTagBtView.setOnClickListener(null);
      this.addTagBtView = null;
      this.cancelView.setOnClickListener(null);
      this.cancelView = null;
      this.rotateView.setOnClickListener(null);
      this.rotateView = null;
      this.cropOkView.setOnClickListener(null);
      this.cropOkView = null;
      this.cropLayout1View.setOnClickListener(null);
      this.cropLayout1View = null;
      this.cropLayout2View.setOnClickListener(null);
      this.cropLayout2View = null;
   }
}
