/*
 * Like BlockTouchListener, returns true from onTouch, so the attached view consumes every touch
 * event it receives.
 */
package cn.renrito.com.app.ui.tab_cart;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener
  implements View.OnTouchListener
{
  final CartFragment fragment;

  ConsumeTouchListener(CartFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final boolean onTouch(View v, MotionEvent event)
  {
    return true;
  }
}
