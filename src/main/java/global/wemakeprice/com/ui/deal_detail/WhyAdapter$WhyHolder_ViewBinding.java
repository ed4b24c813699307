/*
 * Connects a WhyAdapter$WhyHolder to its row view. The constructor looks up four views by id and
 * writes them into the holder's fields, and unbind clears them again. Each lookup must find a view
 * of the stated type, so the row layout must contain all four ids.
 */
package global.wemakeprice.com.ui.deal_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

public class WhyAdapter$WhyHolder_ViewBinding
  implements Unbinder
{
  private WhyAdapter$WhyHolder target;

  public WhyAdapter$WhyHolder_ViewBinding(WhyAdapter$WhyHolder target, View view)
  {
    this.target = target;
    target.whyText = Utils.findRequiredViewAsType(view, R.id.why_text, "field 'whyText'", TextView.class);
    target.gradeImg = Utils.findRequiredViewAsType(view, R.id.grade_img, "field 'gradeImg'", ImageView.class);
    target.id = Utils.findRequiredViewAsType(view, R.id.id, "field 'id'", TextView.class);
    target.whyTime = Utils.findRequiredViewAsType(view, R.id.why_time, "field 'whyTime'", TextView.class);
  }

  @Override
  public void unbind()
  {
    WhyAdapter$WhyHolder target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.whyText = null;
    target.gradeImg = null;
    target.id = null;
    target.whyTime = null;
  }
}
