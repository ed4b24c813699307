/*
 * Binds the layout's five views by id into its fields and routes taps on the go-top icon to its
 * onClick; unbind undoes both so the layout is no longer held here.
 */
package global.wemakeprice.com.ui.tab_search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.CommonProgressV1;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ReviewRecyclerViewLayout_ViewBinding implements Unbinder {
   private ReviewRecyclerViewLayout target;
   private View goTopView;

   public ReviewRecyclerViewLayout_ViewBinding(ReviewRecyclerViewLayout target, View source) {
      this.target = target;
      target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field \'mPtrLayout\'", PtrFrameLayout.class);
      target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field \'mRecyclerView\'", RecyclerView.class);
      // One lookup serves both the field and the click, so the error text names both, and the view
      // is kept in goTopView for unbind.
      View view = Utils.findRequiredView(source, R.id.go_top_icon, "field \'mGotoTopIcon\' and method \'onClick\'");
      target.mGotoTopIcon = Utils.castView(view, R.id.go_top_icon, "field \'mGotoTopIcon\'", ImageView.class);
      this.goTopView = view;
      // The debouncing listener drops rapid repeat taps before forwarding to onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onClick();
         }
      });
      target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field \'mProgress\'", CommonProgressV1.class);
      // There is no cast here, because the cover view is only used as a plain View.
      target.mCoverView = Utils.findRequiredView(source, R.id.cover_view, "field \'mCoverView\'");
   }

   @Override
   public void unbind() {
      ReviewRecyclerViewLayout target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mPtrLayout = null;
         target.mRecyclerView = null;
         target.mGotoTopIcon = null;
         target.mProgress = null;
         target.mCoverView = null;
         // Detaching the listener removes the view's last reference to target through this
         // binding.
         this.goTopView.setOnClickListener(null);
         this.goTopView = null;
      }
   }
}
