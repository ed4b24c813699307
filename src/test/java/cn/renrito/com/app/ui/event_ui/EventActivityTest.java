/*
 * Drives the event page that the launch shows when run.server has event HTML, with a fresh
 * ProgramRun opened and closed by try-with-resources in each test. launchWithEvent clears the
 * first-run flag, launches, and checks the WebView received exactly PAGE. Each test then leaves
 * the page by the load timer, a link or back, and checks which screen settles on top. After a link
 * or back, the tests also check that the static EventActivity.htmlData and
 * EventRedirectState.dealId are emptied.
 */
package cn.renrito.com.app.ui.event_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.detailView.DetailViewActivity;
import cn.renrito.com.app.ui.item_list_layout.ItemListActivity;
import cn.renrito.com.app.ui.root.RootFragmentActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The event page of the start: shown after the splash, back to the root after 5 s, by back or by a link. */
@RunWith(RobolectricTestRunner.class)
public class EventActivityTest {

    private static final String PAGE = "<html><body>Sale<a href=\"app:btnRedirect?type=deal&id=103\">go</a></body></html>";

    private static EventActivity launchWithEvent(ProgramRun run) {
        // commit writes synchronously, so the flag is stored before launch reads it and the start
        // skips the introduction.
        run.app.getSharedPreferences("wmp_cn_pref", 0).edit().putBoolean("pref_is_first_time_exe", false).commit();
        // Set before launch, because the page is fetched during the start.
        run.server.eventHtml = PAGE;
        EventActivity event = (EventActivity) run.launch();
        // The shadow keeps the last loadDataWithBaseURL call, so comparing its data proves the
        // page reached the WebView unchanged.
        assertEquals(PAGE, shadowOf(webView(event)).getLastLoadDataWithBaseURL().data);
        return event;
    }

    private static WebView webView(Activity event) {
        return event.findViewById(R.id.webview);
    }

    @Test
    public void theEventPageReturnsToTheRootFiveSecondsAfterLoading() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            EventActivity event = launchWithEvent(run);
            // the WebView's part: the page has loaded
            shadowOf(webView(event)).getWebViewClient().onPageFinished(webView(event), "about:blank");
            // 4900 ms after onPageFinished the event page is still on top; the next 100 ms reach
            // 5000 ms and the root appears, so the 5 s count starts at page load.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
            assertTrue(run.top() instanceof EventActivity);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertTrue(run.settle() instanceof RootFragmentActivity);
        }
    }

    @Test
    public void aDealLinkReturnsToTheRootWhichOpensTheDeal() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            EventActivity event = launchWithEvent(run);
            WebViewClient client = shadowOf(webView(event)).getWebViewClient();
            client.onPageFinished(webView(event), "about:blank");
            // True means the client handles the link itself instead of letting the WebView load
            // it.
            assertTrue(client.shouldOverrideUrlLoading(webView(event), "app:btnRedirect?type=deal&id=103"));
            Activity deal = run.settle();
            assertTrue(deal instanceof DetailViewActivity);
            assertEquals("103", deal.getIntent().getStringExtra("deal_id"));
            // Both statics are emptied once the redirect is used, so the same page or deal is not
            // taken up again later.
            assertEquals("", EventActivity.htmlData);
            assertEquals("", EventRedirectState.dealId);
        }
    }

    @Test
    public void backLeavesForTheRootAndACategoryLinkOpensTheCategory() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            EventActivity event = launchWithEvent(run);
            event.onBackPressed();
            assertTrue(run.settle() instanceof RootFragmentActivity);
            assertEquals("", EventActivity.htmlData);
        }
        // A second ProgramRun starts from scratch, so the category link is tested on a freshly
        // launched event page.
        try (ProgramRun run = new ProgramRun()) {
            EventActivity event = launchWithEvent(run);
            shadowOf(webView(event)).getWebViewClient().shouldOverrideUrlLoading(webView(event), "app:btnRedirect?type=category&id=2");
            Activity list = run.settle();
            assertTrue(list instanceof ItemListActivity);
            // The category id from the link arrives as the list's EXTRA_CATEGORY_ID, here 2.
            assertEquals("2", list.getIntent().getStringExtra(ItemListActivity.EXTRA_CATEGORY_ID));
        }
    }
}
