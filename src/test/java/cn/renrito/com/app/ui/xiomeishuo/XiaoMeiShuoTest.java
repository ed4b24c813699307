/*
 * Follows the editorial path from the home tabs to the article list, then an article, then its
 * product. Each WebView screen is checked through the HTML it was handed, read from Robolectric's
 * shadow, without rendering it. page finds a tab's ItemListLayout by title with a depth-first
 * walk. shown returns the data of the last loadDataWithBaseURL call. tapFirstLink parses that HTML
 * with Jsoup and hands its first href to the screen's WebViewClient.
 */
package cn.renrito.com.app.ui.xiomeishuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.SlidingTabLayout;
import cn.renrito.com.app.ui.detailView.DetailViewActivity;
import cn.renrito.com.app.ui.item_list_layout.ItemListLayout;

import org.jsoup.Jsoup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XiaoMeiShuoTest {

    /**
     * Depth-first in child order, returning the first match or null. The instanceof check in the
     * loop condition stops the walk at views that are not groups.
     */
    static ItemListLayout page(View view, String title) {
        if (view instanceof ItemListLayout && ((ItemListLayout) view).getGnbName().equals(title)) {
            return (ItemListLayout) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ItemListLayout found = page(((ViewGroup) view).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The page a screen's WebView was given. */
    static String shown(Activity screen) {
        // Only the latest loadDataWithBaseURL call is kept, so after a new page is loaded this
        // returns that page.
        return shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }

    /** The user's tap on the first link of the page shown, handed to the screen's WebViewClient as a WebView would. */
    static Activity tapFirstLink(ProgramRun run, Activity screen) {
        WebView web = screen.findViewById(R.id.webView);
        // A page without links makes first() return null, and the test fails there.
        String href = Jsoup.parse(shown(screen)).select("a[href]").first().attr("href");
        // A true result means the client handled the URL itself rather than letting the WebView
        // load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, href));
        return run.settle();
    }

    @Test
    public void editorialBannerOpensArticlesAndTheirProducts() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            run.app.getSharedPreferences("wmp_cn_pref", 0).edit().putBoolean("pref_is_first_time_exe", false).commit();
            Activity root = run.launch();
            ((SlidingTabLayout) root.findViewById(R.id.gnb_scrollView)).tabStrip.getChildAt(3).performClick();
            run.settle();
            // the editorial tab (category 156) shows its banner below the pull-to-refresh header
            page(root.getWindow().getDecorView(), "小美说").listView.getRefreshableView().performItemClick(null, 1, 1);
            // Tapping position 1 opens a new screen, which settle returns.
            Activity list = run.settle();
            assertTrue(String.valueOf(list), list instanceof XiaoMeiShuo);
            String html = shown(list);
            assertTrue(html, html.contains("http://mall.example/xiaomeishuo/article/101"));
            // The list page must arrive with its header, footer and toolbar markup removed.
            assertFalse(html, html.contains("class=\"header\"") || html.contains("class=\"footer\"") || html.contains("toolbar"));
            Activity article = tapFirstLink(run, list);
            assertTrue(String.valueOf(article), article instanceof XiaoMeiShuoDetail);
            assertTrue(shown(article), shown(article).contains("保湿面膜 10片装") && !shown(article).contains("class=\"header\""));
            Activity detail = tapFirstLink(run, article);
            assertTrue(String.valueOf(detail), detail instanceof DetailViewActivity);
            // The product screen is asked for "101.html", the product the article linked to.
            assertEquals("101.html", detail.getIntent().getStringExtra("request_data"));
            assertTrue(ProgramRun.visibleTexts(detail).toString(), ProgramRun.visibleTexts(detail).contains("保湿面膜 10片装"));
        }
    }
}
