/*
 * Click listener for the enter button. DebouncingOnClickListener filters rapid repeat taps and
 * passes each accepted click to the adapter's onClick.
 */
package global.wemakeprice.com.ui.introduction;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class IntroductionAdapter_ViewBinding$1 extends DebouncingOnClickListener
  {
    final IntroductionAdapter_ViewBinding binding;
    final IntroductionAdapter target;

    IntroductionAdapter_ViewBinding$1(IntroductionAdapter_ViewBinding binding, IntroductionAdapter target)
    {
      this.binding = binding;
      this.target = target;
    }

    @Override
    public final void doClick(View view)
    {
      target.onClick();
    }
  }
