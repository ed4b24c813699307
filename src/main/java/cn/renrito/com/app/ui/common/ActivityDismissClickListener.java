/*
 * A dialog button listener that finishes the activity it holds through its animated finish,
 * whichever button was pressed.
 */
package cn.renrito.com.app.ui.common;

import android.content.DialogInterface;

final class ActivityDismissClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    ActivityDismissClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finishAnimated(true);
    }
}
