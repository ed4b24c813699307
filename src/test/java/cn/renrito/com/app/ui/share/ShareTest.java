/*
 * Drives the share flows through ProgramRun. A share code on the clipboard opens its category, and
 * that category is then shared by SMS. A deal is shared to WeChat once a package with the expected
 * signature is installed, and its link is copied. A deal link followed on the event page opens the
 * deal. Each test steps its own run with click, clickText and settle, which return the activity
 * then on top. Intents aimed outside the program are read from the shadow application instead.
 */
package cn.renrito.com.app.ui.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.detailView.DetailViewActivity;
import cn.renrito.com.app.ui.event_ui.EventActivity;
import cn.renrito.com.app.ui.event_ui.EventRedirectState;
import cn.renrito.com.app.ui.item_list_layout.ItemListActivity;
import cn.renrito.com.app.ui.tab_myPage.MyPage;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * Looked up from run.app on each call, so it always reads the clipboard of the current run's
     * application.
     */
    private static ClipboardManager clipboard(ProgramRun run) {
        return (ClipboardManager) run.app.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Test
    public void aSharedCategoryCodeOnTheClipboardOpensTheCategoryWhichIsSharedOnBySms() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            MyPage.open(run, false);
            // The share text carries the category name on its own line and the code #Wmc2#.
            clipboard(run).setPrimaryClip(ClipData.newPlainText("", "复制这条信息\n\uD83D\uDC98美妆护肤\n\uD83D\uDD11好货口令\uD83D\uDD11 #Wmc2#\n马上下载"));
            // The tap only moves between screens: after settling, the go-to-see dialog is on top
            // rather than the settings screen.
            run.top().findViewById(R.id.settingBt).performClick();
            Activity dialog = run.settle();
            assertTrue(String.valueOf(dialog), dialog instanceof GoToSeeDialogActivity);
            assertEquals("美妆护肤", ((android.widget.TextView) dialog.findViewById(R.id.title_text)).getText().toString());
            Activity list = run.click(R.id.ok_bt);
            assertTrue(String.valueOf(list), list instanceof ItemListActivity);
            // The id is the digits of the code, so #Wmc2# gives category 2.
            assertEquals("2", list.getIntent().getStringExtra(ItemListActivity.EXTRA_CATEGORY_ID));
            // Once the code has been used, the clipboard holds an empty text instead of the share
            // text.
            assertEquals("", clipboard(run).getPrimaryClip().getItemAt(0).getText().toString());

            Activity sheet = run.click(R.id.share_bt);
            assertTrue(String.valueOf(sheet), sheet instanceof ShareActivity);
            List<String> options = ProgramRun.visibleTexts(sheet);
            // No WeChat package is installed in this run, and neither the WeChat friends option
            // nor copy link is offered for the category.
            assertFalse(options.toString(), options.contains("微信好友") || options.contains("复制链接"));
            Activity confirm = run.clickText("短信");
            assertTrue(String.valueOf(confirm), confirm instanceof GoShareDialogActivity);
            String text = ((android.widget.TextView) confirm.findViewById(R.id.share_text)).getText().toString();
            // The message joins the category name, the share code and the app store download link.
            assertTrue(text, text.contains("美妆护肤") && text.contains("#Wmc2#") && text.contains("http://a.app.qq.com/o/simple.jsp?pkgname=cn.renrito.com.app"));
            confirm.findViewById(R.id.ok_bt).performClick();
            // The SMS app is not a screen of the program, so its intent is read from the shadow
            // application rather than by settling.
            Intent sms = shadowOf(run.app).getNextStartedActivity();
            assertEquals("vnd.android-dir/mms-sms", sms.getType());
            assertEquals(text, sms.getStringExtra("sms_body"));
            // Sending closes both the confirm dialog and the share sheet, which leaves the same
            // category list on top.
            assertTrue(run.settle() == list);
        }
    }

    @Test
    public void aDealIsSharedToWeChatWhenItIsInstalledAndItsLinkCopied() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            PackageInfo weChat = new PackageInfo();
            weChat.packageName = "com.tencent.mm";
            // the WeChat app's signature, as the served opensdk checks it
            Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            signature.setAccessible(true);
            weChat.signatures = new Signature[] {new Signature((String) signature.get(null))};
            // Registering the package in the shadow package manager makes WeChat count as
            // installed for the rest of the run.
            shadowOf(run.app.getPackageManager()).installPackage(weChat);
            MyPage.open(run, false);
            // The share sheet is opened directly with a deal's extras instead of through a detail
            // screen.
            Intent share = new Intent(run.app, ShareActivity.class).putExtra("share_type", 0).putExtra("share_id", "101")
                    .putExtra("share_title", "保湿面膜 10片装").putExtra("share_dealId", "101");
            run.open(share);
            Activity confirm = run.clickText("朋友圈");
            assertTrue(String.valueOf(confirm), confirm instanceof GoShareDialogActivity);
            // A deal's code is built from its id, so deal 101 gives #Wmp101#.
            assertTrue(((android.widget.TextView) confirm.findViewById(R.id.share_text)).getText().toString().contains("#Wmp101#"));
            confirm.findViewById(R.id.ok_bt).performClick();
            Intent sent = shadowOf(run.app).getNextStartedActivity();
            assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
            // Settling lets the dialog close before the sheet is opened again for the link.
            run.settle();

            run.open(share);
            run.clickText("复制链接");
            // The copied link ends in the deal id, 101.
            assertEquals("http://api.shop.example/101", clipboard(run).getPrimaryClip().getItemAt(0).getText().toString());
        }
    }

    @Test
    public void aDealLinkOnTheEventPageOpensTheDealOnceTheRootShows() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            // Marking the first run as done skips the introduction, so launch lands on the event
            // page the server holds.
            run.app.getSharedPreferences("wmp_cn_pref", 0).edit().putBoolean("pref_is_first_time_exe", false).commit();
            run.server.eventHtml = "<html><body><a href=\"app:btnRedirect?type=deal&id=103\">go</a></body></html>";
            Activity event = run.launch();
            assertTrue(String.valueOf(event), event instanceof EventActivity);
            android.webkit.WebView page = (android.webkit.WebView) event.findViewById(R.id.webview);
            // The link is followed by handing its URL to the page's WebViewClient, as a tap on it
            // would.
            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "app:btnRedirect?type=deal&id=103");
            Activity deal = run.settle();
            assertTrue(String.valueOf(deal), deal instanceof DetailViewActivity);
            assertEquals("103", deal.getIntent().getStringExtra("deal_id"));
            // The stored redirect is reset to empty once the deal has opened.
            assertEquals("", EventRedirectState.dealId);
        }
    }
}
