/*
 * Finds enter_bt under the given page and attaches a debouncing listener that calls the adapter's
 * onClick. It keeps the button so unbind can detach the listener. Binding fails if enter_bt is
 * missing.
 */
package global.wemakeprice.com.ui.introduction;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

public class IntroductionAdapter_ViewBinding
  implements Unbinder
{
  private IntroductionAdapter target;
  private View enterButton;

  public IntroductionAdapter_ViewBinding(IntroductionAdapter target, View view)
  {
    this.target = target;
    // The view parameter is reused to hold the button, since the page root is not needed after
    // this lookup.
    view = Utils.findRequiredView(view, R.id.enter_bt, "method 'onClick'");
    this.enterButton = view;
    view.setOnClickListener(new IntroductionAdapter_ViewBinding$1(this, target));
  }

  @Override
  public void unbind()
  {
    if (this.target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    this.enterButton.setOnClickListener(null);
    this.enterButton = null;
  }
}
