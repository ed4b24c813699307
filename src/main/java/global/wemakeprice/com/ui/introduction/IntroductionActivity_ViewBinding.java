/*
 * Binds IntroductionActivity's pager and indicator fields to the views with ids pager and
 * indicator. Each view must exist with the matching type, or binding fails. unbind nulls both
 * fields.
 */
package global.wemakeprice.com.ui.introduction;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.CirclePageIndicator;

public class IntroductionActivity_ViewBinding
  implements Unbinder
{
  private IntroductionActivity target;

  public IntroductionActivity_ViewBinding(IntroductionActivity target, View view)
  {
    this.target = target;
    target.mPager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'mPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(view, R.id.indicator, "field 'mIndicator'", CirclePageIndicator.class);
  }

  @Override
  public void unbind()
  {
    IntroductionActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of running twice.
    this.target = null;
    target.mPager = null;
    target.mIndicator = null;
  }
}
