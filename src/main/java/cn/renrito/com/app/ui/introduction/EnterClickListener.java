/*
 * Click handler for the last intro page's enter button; it calls IntroductionActivity.e(), the
 * same action as the back key.
 */
package cn.renrito.com.app.ui.introduction;

import android.view.View;

final class EnterClickListener implements View.OnClickListener {

    final IntroPagerAdapter adapter;

    EnterClickListener(IntroPagerAdapter introPagerAdapter) {
        this.adapter = introPagerAdapter;
    }

    @Override
    public final void onClick(View v) {
        ((IntroductionActivity) adapter.activity).e();
    }
}
