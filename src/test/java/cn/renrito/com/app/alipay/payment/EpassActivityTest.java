/*
 * Tests the Epass payment screen. The helper epass orders products "101" and "105", optionally
 * applies a coupon, and taps ok to reach EpassActivity. A paid order ends on the complete screen
 * with the coupon shown, and a second order then refuses the same coupon. An unpaid order ends on
 * the error page; retry makes a fresh order number, and stopping opens the purchase detail of that
 * trade. A trade reopened by its order number loads an error page whose code is stored, and a
 * retry after the server turns paid pays that same trade without a new order.
 */
package cn.renrito.com.app.alipay.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.payment.Checkout;
import cn.renrito.com.app.ui.payment.PaymentCompleteActivity;
import cn.renrito.com.app.ui.purchaseHistory.PurchaseHistoryDetailActivity;
import cn.renrito.com.app.util.AppPrefs;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EpassActivityTest {

    /** Cart pay for two products, the coupon on the order screen, then pay: the Epass screen. */
    private static EpassActivity epass(ProgramRun run, String coupon) throws Exception {
        // Checkout.pay with two product ids leaves the run on the order screen that holds the
        // coupon and ok buttons.
        Activity order = Checkout.pay(run, "101", "105");
        // An empty coupon skips the coupon step, so the order goes without one.
        if (!coupon.isEmpty()) {
            ((TextView) order.findViewById(R.id.coupon_et)).setText(coupon);
            order.findViewById(R.id.coupon_bt).performClick();
            // settle lets the coupon request's answer be handled before ok is tapped.
            run.settle();
        }
        order.findViewById(R.id.ok_bt).performClick();
        // The cast fails if ok leads to any screen other than Epass.
        return (EpassActivity) run.settle();
    }

    @Test
    public void paidEpassOrderEndsOnTheCompleteScreenAndUsesUpItsCoupon() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            // Set before the order, so the redirects browse follows end in a paid result.
            run.server.paid = true;
            EpassActivity pay = epass(run, "WELCOME5");
            run.browse(pay.webView);
            // browse only drives the WebView; the screen it then starts is followed by settle.
            Activity done = run.settle();
            assertTrue(String.valueOf(done), done instanceof PaymentCompleteActivity);
            JsonObject order = Checkout.newestOrder();
            assertEquals("order_check", order.get("status").getAsString());
            assertEquals("29.00", order.get("grandTotal").getAsString());
            String number = ((TextView) done.findViewById(R.id.order_number)).getText().toString();
            // The order-number text only has to end with a space and the number, so its leading
            // label can change.
            assertTrue(number, number.endsWith(" " + order.get("orderNum").getAsString()));
            assertEquals("新人立减5美元", ((TextView) done.findViewById(R.id.coupon_info)).getText().toString());
            // The coupon's amount is shown as "$5.00".
            assertEquals("$5.00", ((TextView) done.findViewById(R.id.coupon_price)).getText().toString());

            // the coupon is now used: the next order refuses it (602)
            done.findViewById(R.id.continue_bt).performClick();
            Activity root = run.settle();
            // The same two products go back in the cart, so paying from the cart reaches the order
            // screen again.
            Checkout.addToCart("101", "105");
            root.findViewById(R.id.bottom_menu_layout_cell3).performClick();
            run.settle();
            root.findViewById(R.id.cart_payment_bt).performClick();
            Activity next = run.settle();
            ((TextView) next.findViewById(R.id.coupon_et)).setText("WELCOME5");
            next.findViewById(R.id.coupon_bt).performClick();
            run.settle();
            // Checkout.toast gives the latest toast text, which must be the status_code_602
            // message.
            assertEquals(next.getString(R.string.status_code_602), Checkout.toast());
        }
    }

    @Test
    public void unpaidEpassOrderCanBeRetriedOrStoppedToItsPendingOrder() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            // No coupon, and server.paid stays false, so this payment fails.
            EpassActivity pay = epass(run, "");
            // browse returns the URL of the last step, here the error page.
            assertEquals("https://shop.example/app_epass_err", run.browse(pay.webView));
            String first = Checkout.newestOrder().get("orderNum").getAsString();
            // krTradeNo holds the number of the order just made.
            assertEquals(first, pay.krTradeNo);

            ShadowWebView web = shadowOf(pay.webView);
            // The error page's retry link goes straight to the client. settle lets the new order
            // request finish before browse loads the page again.
            web.getWebViewClient().shouldOverrideUrlLoading(pay.webView, "android:btnRetry");
            run.settle();
            run.browse(pay.webView);
            JsonObject second = Checkout.newestOrder();
            // The retry made a new order, and krTradeNo follows it.
            assertNotEquals(first, second.get("orderNum").getAsString());
            assertEquals(second.get("orderNum").getAsString(), pay.krTradeNo);
            // Although two orders were made, the user's pending list holds exactly one.
            assertEquals(1, Checkout.get("orders/pending?page=0&userId=alipay" + cn.renrito.com.app.util.AppPrefs.getInstance().getPid())
                    .getAsJsonArray("data").size());

            // Back while unpaid shows a confirmation dialog, and its positive button stops the
            // payment.
            pay.onBackPressed();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Activity detail = run.settle();
            assertTrue(String.valueOf(detail), detail instanceof PurchaseHistoryDetailActivity);
            // The detail screen's extra is an ArrayList whose element at index 1 must be the trade
            // number.
            ArrayList<?> data = (ArrayList<?>) detail.getIntent().getSerializableExtra(PurchaseHistoryDetailActivity.EXTRA_HISTORY_DATA);
            assertEquals(pay.krTradeNo, data.get(1));
        }
    }

    @Test
    public void aTradeOpenedByItsNumberShowsListedErrorPagesAndIsPaidOnRetry() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            EpassActivity first = epass(run, "");
            run.browse(first.webView);
            String trade = first.krTradeNo;
            // A second Epass screen is opened above the first with only the order number extra,
            // and it is not settled.
            EpassActivity pay = (EpassActivity) run.open(new Intent(run.app, EpassActivity.class).putExtra(EpassActivity.orderNumExtra, trade));
            assertEquals("https://shop.example/app_epass_err", run.browse(pay.webView));

            // the order answer's Epass error codes are stored; an error page with one of them shows as it is
            AppPrefs.getInstance().setEpassErrorCode(new ArrayList<>(List.of("BUYER_BALANCE_NOT_ENOUGH")));
            WebViewClient client = shadowOf(pay.webView).getWebViewClient();
            client.shouldOverrideUrlLoading(pay.webView, "https://mapi.alipay.example/error.htm?code=BUYER_BALANCE_NOT_ENOUGH");
            // The last loaded URL shows the client loaded the error page as given.
            assertEquals("https://mapi.alipay.example/error.htm?code=BUYER_BALANCE_NOT_ENOUGH", shadowOf(pay.webView).getLastLoadedUrl());

            // retry pays that same trade
            run.server.paid = true;
            // Retry after the server turns paid pays the reopened trade.
            client.shouldOverrideUrlLoading(pay.webView, "android:btnRetry");
            run.browse(pay.webView);
            Activity done = run.settle();
            assertTrue(String.valueOf(done), done instanceof PaymentCompleteActivity);
            // No new order was made: the newest order still carries the reopened trade's number.
            assertEquals(trade, Checkout.newestOrder().get("orderNum").getAsString());
            assertEquals("order_check", Checkout.newestOrder().get("status").getAsString());
        }
    }
}
