/*
 * A public dialog button listener that closes the given activity through its animated finish,
 * ignoring the dialog and button arguments.
 */
package cn.renrito.com.app.ui.common;

import android.content.DialogInterface;

public final class ActivityFinishClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    public ActivityFinishClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finishAnimated(true);
    }
}
