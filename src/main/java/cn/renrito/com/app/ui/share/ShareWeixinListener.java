/*
 * Share-sheet cell handler that starts a share with method 0, which GoShareOkListener passes to
 * the share helper.
 */
package cn.renrito.com.app.ui.share;

import android.view.View;

final class ShareWeixinListener implements View.OnClickListener
{
	final ShareActivity	activity;

	ShareWeixinListener(ShareActivity activity)
    {
        this.activity = activity;
	}

	@Override
	public  final void onClick(View view)
    {
        activity.shareVia(0);
	}
}
