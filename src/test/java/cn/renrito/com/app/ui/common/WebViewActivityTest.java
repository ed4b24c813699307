/*
 * Checks which page WebViewActivity loads for each extra_code. page builds and sets up the
 * activity from an intent and reads the last URL loaded into its WebView through the Robolectric
 * shadow. code builds that intent.
 */
package cn.renrito.com.app.ui.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import cn.renrito.com.app.ui.purchaseHistory.PurchaseHistoryDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private static String page(Intent intent) {
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        return shadowOf((WebView) screen.findViewById(cn.renrito.com.app.R.id.webview)).getLastLoadedUrl();
    }

    private static Intent code(int code) {
        return new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("extra_code", code);
    }

    @Test
    public void eachCodeLoadsItsPage() {
        // Each index is an extra_code; codes 2 and 3 are null and are skipped.
        String[] pages = {"http://www.shop.example/app-customer-faq", "http://www.shop.example/app-agreement", null, null,
                "http://www.shop.example/app-customer-guide", "http://www.shop.example/app-about-us", "http://www.weibo.com/examplestore",
                "http://www.shop.example/app-privacy-policy", "http://www.shop.example/app_intro_epass", "http://www.shop.example"};
        for (int code = 0; code < pages.length; code++) {
            if (pages[code] != null) {
                // The message names the code, so a failure shows which one loaded the wrong page.
                assertEquals("code " + code, pages[code], page(code(code)));
            }
        }
        // With code 4, the payment-type extra adds a query: "epass" stays as is, and
        // "alipaycrossborder_payment" becomes "crossborder".
        assertEquals("http://www.shop.example/app-customer-guide?epass",
                page(code(4).putExtra(PurchaseHistoryDetailActivity.EXTRA_PAY_TYPE, "epass")));
        assertEquals("http://www.shop.example/app-customer-guide?crossborder",
                page(code(4).putExtra(PurchaseHistoryDetailActivity.EXTRA_PAY_TYPE, "alipaycrossborder_payment")));
    }
}
