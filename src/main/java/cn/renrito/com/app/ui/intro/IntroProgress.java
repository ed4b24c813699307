/*
 * An ImageView whose background is set to the intro_progress drawable in each of its three
 * constructors, so it starts the same whether it is inflated from XML or built in code.
 * stopProgress halts that background animation.
 */
package cn.renrito.com.app.ui.intro;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.renrito.com.app.R;

public class IntroProgress extends ImageView
{
  public IntroProgress(Context context)
  {
    super(context);
    setBackgroundResource(R.drawable.intro_progress);
  }

  public IntroProgress(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setBackgroundResource(R.drawable.intro_progress);
  }

  public IntroProgress(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    setBackgroundResource(R.drawable.intro_progress);
  }

  /**
   * The background must still be an AnimationDrawable here, or the cast throws ClassCastException.
   */
  public void stopProgress()
  {
    ((AnimationDrawable) getBackground()).stop();
  }
}
