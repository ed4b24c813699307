/*
 * Copies the item link (baseUrl followed by dealId) to the clipboard and dismisses the sheet;
 * dealId is set only when share_type is not 1, which is also the only case where this cell is
 * added.
 */
package cn.renrito.com.app.ui.share;

import android.view.View;

import cn.renrito.com.app.util2.ClipboardUtil;

final class ShareLinkListener implements View.OnClickListener
{
	final ShareActivity	activity;

	ShareLinkListener(ShareActivity activity)
    {
        this.activity = activity;
	}
	
	@Override
	public  final void onClick(View view)
	{
		ClipboardUtil.copyText(activity, activity.baseUrl + activity.dealId);
		activity.dismissWithAnimation();
	}
}
