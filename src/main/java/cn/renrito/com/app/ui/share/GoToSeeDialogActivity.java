/*
 * Dialog that reads share text copied to the clipboard, in the layout built by
 * ShareActivity.buildShareText, and offers to open the item it names. onCreate takes three values
 * from that text: the title between the two marker characters, the numeric id from the #Wmp…# or
 * #Wmc…# code (stored in dealId), and the code's prefix (stored in platform). GoToSeeOkListener
 * later reads dealId and platform. If the title, tag or id is missing, or if reading throws, the
 * dialog closes. Every close goes through finishWithFade, which also replaces the clipboard with
 * empty text.
 */
package cn.renrito.com.app.ui.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.widget.TextView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.util2.ClipboardUtil;
import cn.renrito.com.app.ui.common.BaseActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GoToSeeDialogActivity extends BaseActivity {
    private final Pattern titlePattern = Pattern.compile("\uD83D\uDC98[^\uD83D\uDC98\uD83D\uDD11]+\uD83D\uDD11");
    /**
     * Matches a newline, a label between two markers, optional spaces and a code such as #Wmp123#;
     * the leading newline ties it to the line after the title.
     */
    private Pattern tagPattern = Pattern.compile("\n\uD83D\uDD11[^\uD83D\uDD11]+\uD83D\uDD11[ ]*#Wm[pc][0-9]+#");
    /**
     * Takes the first run of digits in the matched tag; the label in buildShareText's layout
     * contains no digits, so this is the id, e.g. 123 from #Wmp123#.
     */
    private Pattern digitsPattern = Pattern.compile("[0-9]+");
    String dealId;
    String platform;

    /*
     * package private methods
     */
    final void finishWithFade()
    {
        // clear the clipboard
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("好货商城", "");
        clipboardManager.setPrimaryClip(clipData);

        // finish the activity
        finishAnimated(false);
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
        setContentView(R.layout.activity_dialog_go_to_see);


        // setup buttons
        findViewById(R.id.cancel_bt).setOnClickListener(new GoToSeeCancelListener(this));
        findViewById(R.id.ok_bt).setOnClickListener(new GoToSeeOkListener(this));
        // read the title and the tagged id from the shared text in the clipboard
        try {
            Matcher titleMatcher = titlePattern.matcher(ClipboardUtil.getClipboardText(this));
            if (titleMatcher.find()) {
            	// Removes both kinds of marker character and any line breaks from the match,
            	// leaving only the title text.
            	String title = titleMatcher.group(0).replace("\uD83D\uDC98", "").replace("\n", "");
            	title = title.replace("\uD83D\uDD11", "");
            	((TextView) findViewById(R.id.title_text)).setText(title);
            } else {
            	finishWithFade();
            }
            Matcher tagMatcher = tagPattern.matcher(ClipboardUtil.getClipboardText(this));
            if (tagMatcher.find()) {
                Matcher digitsMatcher = digitsPattern.matcher(tagMatcher.group(0));
                if (digitsMatcher.find()) {
                    dealId = digitsMatcher.group(0);
                } else {
                    finishWithFade();
                }
                // A tag that does not contain Wmp is treated as Wmc; tagPattern admits only those
                // two prefixes.
                if (tagMatcher.group(0).contains("Wmp")) {

                    platform = "Wmp";
                } else {
                    platform = "Wmc";
                }
            } else {
                finishWithFade();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finishWithFade();
        }

    }

    @Override
    public void onResume()
    {
        super.onResume();
    }
}
