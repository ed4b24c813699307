/*
 * Wires a ReviewHolder to its inflated cell: the constructor finds image, text and layout by id
 * and casts each one to its field type, and unbind nulls those fields again so the views are no
 * longer held.
 */
package global.wemakeprice.com.ui.tab_search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.ResizableImageView;

public class ReviewAdapter$ReviewHolder_ViewBinding implements Unbinder {
   private ReviewAdapter$ReviewHolder target;

   public ReviewAdapter$ReviewHolder_ViewBinding(ReviewAdapter$ReviewHolder target, View source) {
      this.target = target;
      target.image = Utils.findRequiredViewAsType(source, R.id.image, "field \'image\'", ResizableImageView.class);
      target.text = Utils.findRequiredViewAsType(source, R.id.text, "field \'text\'", TextView.class);
      target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field \'layout\'", LinearLayout.class);
   }

   @Override
   public void unbind() {
      ReviewAdapter$ReviewHolder target = this.target;
      // A second unbind finds target already null and throws, so each binding can be cleared only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      else {
         this.target = null;
         target.image = null;
         target.text = null;
         target.layout = null;
      }
   }
}
