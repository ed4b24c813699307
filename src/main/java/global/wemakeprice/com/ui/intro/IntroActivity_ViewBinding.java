/*
 * Binds IntroActivity.mProgress to the view with id progress, which must exist and be an
 * IntroProgress. unbind nulls the field, and a second unbind throws because target has already
 * been cleared.
 */
package global.wemakeprice.com.ui.intro;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

public class IntroActivity_ViewBinding
  implements Unbinder
{
  private IntroActivity target;

  public IntroActivity_ViewBinding(IntroActivity target, View view)
  {
    this.target = target;
    target.mProgress = Utils.findRequiredViewAsType(view, R.id.progress, "field 'mProgress'", IntroProgress.class);
  }

  @Override
  public void unbind()
  {
    IntroActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mProgress = null;
  }
}
