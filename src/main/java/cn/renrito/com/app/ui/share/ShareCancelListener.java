/*
 * Cancel button handler for the share sheet; it runs the same animated dismissal as the back key.
 */
package cn.renrito.com.app.ui.share;

import android.view.View;

final class ShareCancelListener implements View.OnClickListener
{
	final ShareActivity	activity;

	ShareCancelListener(ShareActivity activity)
    {
        this.activity = activity;
	}

	@Override
	public  final void onClick(View view)
    {
        activity.dismissWithAnimation();
	}
}
