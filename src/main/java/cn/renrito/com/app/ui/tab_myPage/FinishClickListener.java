/*
 * Click handler that closes the SettingActivity it was built with by calling finish() on it.
 */
package cn.renrito.com.app.ui.tab_myPage;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final SettingActivity activity;

    FinishClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
