/*
 * Bottom share sheet. onCreate fills rows of option cells, onResume slides the panels in once, and
 * every exit goes through dismissWithAnimation. Picking an option calls shareVia with a method
 * number, which opens GoShareDialogActivity with text from buildShareText and then dismisses this
 * sheet; the link option copies a URL instead. Dismissal plays the out animations and sends a
 * message to dismissHandler with a 300 ms delay, after which handleMessage finishes the activity
 * with no further transition.
 */
package cn.renrito.com.app.ui.share;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.wechat.WeChatShareHelper;
import cn.renrito.com.app.ui.common.ActivityHandler;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.MessageCallback;

public class ShareActivity extends BaseActivity implements MessageCallback {
    String dealId;
    String baseUrl = "http://api.shop.example/";
    /**
     * True until the first onResume, so the enter animation runs only once and not on every return
     * to this screen.
     */
    private boolean entering = true;
    /**
     * Guards dismissWithAnimation against repeated taps during the 300 ms out animation;
     * handleMessage clears it again.
     */
    private boolean dismissing = false;
    /**
     * Built with this activity, whose handleMessage is the MessageCallback implementation.
     */
    private ActivityHandler dismissHandler = new ActivityHandler(this);
    private WeChatShareHelper shareHelper;

    /*
     * private methods
     */
    private void animatePanels(boolean entering)
    {
        // setFillAfter keeps each view in its final animated state; without it, a panel would snap
        // back to its layout position when its animation ends.
        if (entering) {
            Animation overlayIn = AnimationUtils.loadAnimation(this, R.anim.option_fade_in);
            overlayIn.setFillAfter(true);
            shareBackground.startAnimation(overlayIn);

            Animation panelIn = AnimationUtils.loadAnimation(this, R.anim.enter_option_from_bottom);
            panelIn.setFillAfter(true);
            mainPanel.startAnimation(panelIn);
        } else {
            Animation overlayOut = AnimationUtils.loadAnimation(this, R.anim.option_fade_out);
            overlayOut.setFillAfter(true);
            shareBackground.startAnimation(overlayOut);

            Animation panelOut = AnimationUtils.loadAnimation(this, R.anim.out_option_to_bottom);
            panelOut.setFillAfter(true);
            mainPanel.startAnimation(panelOut);
        }
    }

    private FrameLayout createShareCell()
    {
        // inflate a cell
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the cell gets no layout params from XML; they are set by
        // hand below.
        FrameLayout cell = (FrameLayout) inflater.inflate(R.layout.cell_share, null);

        // share the row width equally with the other cells
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT);
        params.weight = 1;
        cell.setLayoutParams(params);

        LinearLayout cellLayout = (LinearLayout) cell.findViewById(R.id.share_cell_layout);
        cellLayout.setGravity(Gravity.CENTER);

        return cell;
    }

    private FrameLayout createMoreCell()
    {
        // Uses the same cell layout, but shows the "more" icon and label and uses
        // ShareMoreListener as the click handler.
        FrameLayout moreCell = createShareCell();
        ImageView cellImage = (ImageView) moreCell.findViewById(R.id.share_image);
        TextView cellText = (TextView) moreCell.findViewById(R.id.share_text);
        cellImage.setImageResource(R.drawable.and_share_more);
        cellText.setText(R.string.share_more);
        moreCell.setOnClickListener(new ShareMoreListener(this));

        return moreCell;
    }

    /*
     * package private methods
     */
    final void dismissWithAnimation()
    {

        if (!dismissing) {
            dismissing = true;
            animatePanels(false);
            // The finish is delayed 300 ms so that the out animations started above can play
            // before handleMessage closes the activity.
            dismissHandler.sendEmptyMessageDelayed(0, 300);
        }
    }

    final String buildShareText()
    {
        String text;
        // A share_type of 0 (also the default when the extra is missing) builds a Wmp code, and
        // any other value builds a Wmc code; e.g. share_id 123 gives #Wmp123# or #Wmc123#.
        // GoToSeeDialogActivity parses this same layout back out of the clipboard.
        if (getIntent().getIntExtra("share_type", 0)==0) {
            text = String.format("复制这条信息，打开\uD83C\uDF1F手机好货商城\uD83C\uDF1F 即可看到\n\uD83D\uDC98%s\n\uD83D\uDD11好货口令\uD83D\uDD11 #%s#\n马上下载手机APP: %s",getIntent().getStringExtra("share_title"),"Wmp"+getIntent().getStringExtra("share_id"),"http://a.app.qq.com/o/simple.jsp?pkgname=cn.renrito.com.app&g_f=991653");
        } else {
            text = String.format("复制这条信息，打开\uD83C\uDF1F手机好货商城\uD83C\uDF1F 即可看到\n\uD83D\uDC98%s\n\uD83D\uDD11好货口令\uD83D\uDD11 #%s#\n马上下载手机APP: %s", getIntent().getStringExtra("share_title"), "Wmc" + getIntent().getStringExtra("share_id"), "http://a.app.qq.com/o/simple.jsp?pkgname=cn.renrito.com.app&g_f=991653");
        }
        return text;
    }

    /**
     * which is the share_method number that GoShareOkListener switches on: 0 and 1 go to the share
     * helper, 2 goes to SMS.
     */
    public final void shareVia(int which)
    {
        Intent intent = new Intent(this, GoShareDialogActivity.class);
        intent.putExtra("share_text", buildShareText());
        intent.putExtra("share_method", which);
        startActivityAnimated(intent, false);
        // Fades the dialog in instead of using the default transition; this sheet then dismisses
        // itself underneath it.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        dismissWithAnimation();
    }

    /*
     * implementations
     */
    @Override
    public final void handleMessage(Message msg)
    {
        finishAnimated(false);

        // No transition is used on this finish because the panels have already animated out.
        overridePendingTransition(0, 0);
        dismissing = false;
    }

    /*
     * overrides
     */
    @Override
    public void onBackPressed()
    {
        dismissWithAnimation();
    }

    /**
     * Set in onCreate; animatePanels uses them, and onResume only calls it after onCreate has
     * assigned them.
     */
    private View shareBackground;
    private LinearLayout mainPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // register wechat api
        shareHelper = new WeChatShareHelper();
        shareHelper.register(this);

        setContentView(R.layout.activity_share);

        shareBackground = findViewById(R.id.share_act_bg);
        mainPanel = (LinearLayout) findViewById(R.id.share_main);

        // build share options
        LinearLayout optionLine1 = (LinearLayout) findViewById(R.id.share_main_1f);
        // count tracks the cells in the first row: 2 or 0 for the share-helper cells, 1 for SMS
        // and 1 for the link.
        int count = 0;

        // The two share-helper cells are added only when shareHelper.api reports that its app is
        // installed.
        if (shareHelper.api.isWXAppInstalled()) {
            FrameLayout weixinCell = createShareCell();
            ImageView cellImage = (ImageView) weixinCell.findViewById(R.id.share_image);
            TextView cellText = (TextView) weixinCell.findViewById(R.id.share_text);
            cellImage.setImageResource(R.drawable.and_share_wechat);
            cellText.setText(R.string.share_weixin);
            weixinCell.setOnClickListener(new ShareWeixinListener(this));
            optionLine1.addView(weixinCell);

            FrameLayout momentCell = createShareCell();
            cellImage = (ImageView) momentCell.findViewById(R.id.share_image);
            cellText = (TextView) momentCell.findViewById(R.id.share_text);
            cellImage.setImageResource(R.drawable.and_share_moment);
            cellText.setText(R.string.share_moment);
            momentCell.setOnClickListener(new ShareMomentListener(this));
            optionLine1.addView(momentCell);

            count += 2;
        }

        FrameLayout smsCell = createShareCell();
        ImageView cellImage = (ImageView) smsCell.findViewById(R.id.share_image);
        TextView cellText = (TextView) smsCell.findViewById(R.id.share_text);
        cellImage.setImageResource(R.drawable.and_share_ms);
        cellText.setText(R.string.share_sms);
        smsCell.setOnClickListener(new ShareSmsListener(this));
        optionLine1.addView(smsCell);

        count += 1;

        // The link cell and dealId are added only when share_type is not 1.
        if (getIntent().getIntExtra("share_type", 0)!=1) {
            dealId = getIntent().getStringExtra("share_dealId");
            FrameLayout linkCell = createShareCell();
            cellImage = (ImageView) linkCell.findViewById(R.id.share_image);
            cellText = (TextView) linkCell.findViewById(R.id.share_text);
            cellImage.setImageResource(R.drawable.and_share_link);
            cellText.setText(R.string.share_link);
            linkCell.setOnClickListener(new ShareLinkListener(this));
            optionLine1.addView(linkCell);

            count += 1;
        }

        LinearLayout optionLine2 = (LinearLayout) findViewById(R.id.share_main_2f);

        // With four cells the first row is full, so the "more" cell starts a second row, padded
        // with three cells that have no icon or text set so the widths stay equal; e.g. helper
        // installed and share_type 0 gives 2+1+1=4. Otherwise the "more" cell is appended to the
        // first row, making at most four cells, and the second row is hidden.
        if (count >= 4) {
            optionLine2.addView(createMoreCell());
            optionLine2.addView(createShareCell());
            optionLine2.addView(createShareCell());
            optionLine2.addView(createShareCell());
        } else {
            optionLine2.setVisibility(View.GONE);
            optionLine1.addView(createMoreCell());
        }

        // cancel button
        findViewById(R.id.cancel_bt).setOnClickListener(new ShareCancelListener(this));
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (entering) {
            entering = false;
            animatePanels(true);
        }
    }
}
