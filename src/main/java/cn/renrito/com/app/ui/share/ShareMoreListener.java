package cn.renrito.com.app.ui.share;

import android.content.Intent;
import android.view.View;

import cn.renrito.com.app.R;

/**
 * The "more" cell: hands the share text to the system share chooser, then closes the sheet.
 */
final class ShareMoreListener implements View.OnClickListener
{
	final ShareActivity	activity;

	ShareMoreListener(ShareActivity activity)
    {
        this.activity = activity;
	}

	@Override
	public  final void onClick(View view)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.buildShareText());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_more)));
        activity.dismissWithAnimation();
	}
}
