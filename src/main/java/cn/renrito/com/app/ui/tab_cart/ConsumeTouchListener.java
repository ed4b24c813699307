package cn.renrito.com.app.ui.tab_cart;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returning true consumes every touch, so views underneath never receive it.
 */
final class ConsumeTouchListener
  implements View.OnTouchListener
{
  final CartFragment fragment;

  ConsumeTouchListener(CartFragment paramCartFragment)
  {
    fragment = paramCartFragment;
  }
  
  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    return true;
  }
}
