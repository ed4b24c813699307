/*
 * Performs the share picked in ShareActivity. A share_method of 0 or 1 passes the text to the
 * share helper with that same number, and 2 opens the SMS composer with the text as its body. Any
 * other value shares nothing, and the dialog is then closed in every case.
 */
package cn.renrito.com.app.ui.share;

import android.content.Intent;
import android.view.View;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.ToastUtil;

final class GoShareOkListener implements View.OnClickListener
{
	final GoShareDialogActivity	activity;

	GoShareOkListener(GoShareDialogActivity activity)
    {
        this.activity = activity;
	}

	@Override
	public  final void onClick(View view)
    {
        switch(activity.getIntent().getIntExtra("share_method", 0)) {
        case 0:
            activity.shareHelper.shareText(0, activity.getIntent().getStringExtra("share_text"));
            break;
        case 1:
            activity.shareHelper.shareText(1, activity.getIntent().getStringExtra("share_text"));
            break;
        case 2:
        	// If the composer cannot be started, the error is caught and shown as a toast, so the
        	// dialog still closes below.
        	try {
        		String smsBody = activity.getIntent().getStringExtra("share_text");
            	Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setType("vnd.android-dir/mms-sms");
                intent.putExtra("sms_body", smsBody);
                activity.startActivity(intent);
        	} catch (Exception e){
        		e.printStackTrace();
        		ToastUtil.show(activity, activity.getString(R.string.share_sms_error));
        	}
        	break;
        }
        activity.finishWithFade();
	}
}
