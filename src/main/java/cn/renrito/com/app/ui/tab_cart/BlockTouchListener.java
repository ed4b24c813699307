/*
 * Consumes every touch event on the view it is attached to by returning true from onTouch.
 */
package cn.renrito.com.app.ui.tab_cart;

import android.view.MotionEvent;
import android.view.View;

final class BlockTouchListener
  implements View.OnTouchListener
{
  final CartFragment fragment;

  BlockTouchListener(CartFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final boolean onTouch(View v, MotionEvent event)
  {
    return true;
  }
}
