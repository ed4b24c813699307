/*
 * Share-sheet cell handler that starts a share with method 2, which GoShareOkListener sends as an
 * SMS.
 */
package cn.renrito.com.app.ui.share;

import android.view.View;

final class ShareSmsListener implements View.OnClickListener
{
	final ShareActivity	activity;

	ShareSmsListener(ShareActivity activity)
    {
        this.activity = activity;
	}

	@Override
	public  final void onClick(View view)
    {
        activity.shareVia(2);
	}
}
