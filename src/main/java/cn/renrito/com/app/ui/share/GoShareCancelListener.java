/*
 * Cancel button handler for the share confirmation dialog; it closes the dialog with the same fade
 * as a back press and shares nothing.
 */
package cn.renrito.com.app.ui.share;

import android.view.View;

final class GoShareCancelListener implements View.OnClickListener
{
	final GoShareDialogActivity	activity;

	GoShareCancelListener(GoShareDialogActivity activity)
    {
        this.activity = activity;
	}

	@Override
	public  final void onClick(View view)
    {
        activity.finishWithFade();
	}
}
