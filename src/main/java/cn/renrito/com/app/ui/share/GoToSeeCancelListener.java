/*
 * Cancel handler for the open-shared-item dialog; finishWithFade also empties the clipboard, so
 * the copied code is removed.
 */
package cn.renrito.com.app.ui.share;

import android.view.View;

final class GoToSeeCancelListener implements View.OnClickListener
{
	final GoToSeeDialogActivity	activity;

	GoToSeeCancelListener(GoToSeeDialogActivity activity)
    {	
        this.activity = activity;
	}

	@Override
	public  final void onClick(View view)
    {	
        activity.finishWithFade();
	}
}
