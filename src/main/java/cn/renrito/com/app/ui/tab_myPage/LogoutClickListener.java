/*
 * Handles a logout click on the settings screen by showing a cancelable confirmation dialog, then
 * logging a "logout" statistics event. The positive button hands the choice to
 * ClearCacheClickListener, and the negative button gets an EmptyClickListener.
 */
package cn.renrito.com.app.ui.tab_myPage;

import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.renrito.com.app.R;
import cn.renrito.com.app.baidu.stat.BaiduStat;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.ClearCacheClickListener;
import cn.renrito.com.app.ui.common.EmptyClickListener;

final class LogoutClickListener implements View.OnClickListener {
    final SettingActivity activity;

    LogoutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        BaseActivity ctx = this.activity;
        // Skips the dialog when the activity is null or already finishing.
        if (ctx != null && !ctx.isFinishing()) {
            new AlertDialog.Builder(ctx).setCancelable(true).setMessage(ctx.getString(R.string.logout_msg))
                    .setPositiveButton(ctx.getString(R.string.confirm), new ClearCacheClickListener(ctx))
                    .setNegativeButton(ctx.getString(R.string.cancel), new EmptyClickListener()).show();
        }
        // Runs on every click, even when no dialog was shown, so the event counts taps rather than
        // confirmed logouts.
        BaiduStat.logEvent(this.activity, "logout", "NA");
    }
}
