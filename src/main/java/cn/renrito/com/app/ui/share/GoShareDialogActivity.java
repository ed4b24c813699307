/*
 * Confirmation dialog shown before a share. It displays the prepared text from the share_text
 * extra and hands the user's choice to its two button listeners. Both buttons and the back key end
 * in finishWithFade. The ok listener reads this activity's intent and shareHelper, so the helper
 * must be created and registered here in onCreate before any click.
 */
package cn.renrito.com.app.ui.share;

import android.os.Bundle;
import android.widget.TextView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.wechat.WeChatShareHelper;
import cn.renrito.com.app.ui.common.BaseActivity;

public class GoShareDialogActivity extends BaseActivity {
    WeChatShareHelper shareHelper;

    /*
     * package private methods
     */
    final void finishWithFade()
    {
        finishAnimated(false);
        // Replaces the default exit transition with a fade; it is called right after finishing so
        // that it applies to this close.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /*
     * overrides
     */
    @Override
    public void onBackPressed()
    {
        finishWithFade();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_go_share);

        // setup buttons
        findViewById(R.id.cancel_bt).setOnClickListener(new GoShareCancelListener(this));
        findViewById(R.id.ok_bt).setOnClickListener(new GoShareOkListener(this));

        // set share text
        TextView shareText = (TextView) findViewById(R.id.share_text);
        shareText.setText(getIntent().getStringExtra("share_text"));

        // register share api
        shareHelper = new WeChatShareHelper();
        shareHelper.register(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }
}
