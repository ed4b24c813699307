/*
 * Tests the order-detail screen. For a shipped order it checks the fields, copying the tracking
 * and notice texts to the clipboard, and the links to the product and the customer guide. The last
 * two tests build a pending Epass order by leaving an unpaid payment, then check that back or
 * re-pay removes it from the server. pending supplies the detail screen for those tests, and
 * pendingOrders counts the signed-in user's pending orders on the server.
 */
package cn.renrito.com.app.ui.purchaseHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.alipay.payment.EpassActivity;
import cn.renrito.com.app.ui.common.WebViewActivity;
import cn.renrito.com.app.ui.detailView.DetailViewActivity;
import cn.renrito.com.app.ui.payment.Checkout;
import cn.renrito.com.app.ui.tab_myPage.MyPage;
import cn.renrito.com.app.util.AppPrefs;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PurchaseHistoryDetailActivityTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Returns the text of the first item in the clipboard's primary clip, as the copy buttons
     * leave it.
     */
    private static String clipboard(ProgramRun run) {
        return ((ClipboardManager) run.app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void aShippedOrderShowsItsDetailAndCopiesItsTrackingNumber() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            MyPage.open(run, true);
            String number = MyPage.order(run, "shipping", "104");
            Activity history = run.clickText("购买记录");
            // the user taps the order's row as the list shows it
            Activity detail = run.clickText(history.getString(R.string.purchase_history_detail_order_num) + " " + number);
            assertTrue(String.valueOf(detail), detail instanceof PurchaseHistoryDetailActivity);
            assertEquals(detail.getString(R.string.purchase_status_shipping), text(detail, R.id.status));
            assertTrue(text(detail, R.id.order_num), text(detail, R.id.order_num).endsWith(number));
            // Values for product 104 shipped to the address set up by MyPage: a total of $25.00, a
            // payment method ending in the free label, and EMS shipping.
            assertEquals("$25.00", text(detail, R.id.order_sum2));
            assertTrue(text(detail, R.id.payment_method).endsWith(detail.getString(R.string.free)));
            assertEquals("上海市 上海市 世纪大道1号", text(detail, R.id.address));
            assertTrue(text(detail, R.id.ship_method), text(detail, R.id.ship_method).endsWith("EMS"));

            // Shipment rows are read only after the shipping section is expanded. The first row's
            // tracking number is the order number between EE and CN, and its copy button puts that
            // text on the clipboard.
            run.click(R.id.expand_shipping_layout);
            View shipment = ((ViewGroup) detail.findViewById(R.id.shipping_item)).getChildAt(0);
            assertEquals("EE" + number + "CN", ((TextView) shipment.findViewById(R.id.shipping_num)).getText().toString());
            shipment.findViewById(R.id.shipping_copy).performClick();
            assertEquals("EE" + number + "CN", clipboard(run));
            ((ViewGroup) detail.findViewById(R.id.notice_items)).getChildAt(0).findViewById(R.id.notice_copy).performClick();
            assertEquals("order " + number + ": shipping", clipboard(run));
            assertTrue(text(detail, R.id.notice_time).startsWith(new SimpleDateFormat("yyyy年 MM月 dd日").format(new Date())));

            ((ViewGroup) detail.findViewById(R.id.items_layout)).getChildAt(0).performClick();
            Activity product = run.settle();
            assertTrue(String.valueOf(product), product instanceof DetailViewActivity);
            assertEquals("104", product.getIntent().getStringExtra("deal_id"));
            product.finish();
            run.settle();
            // The policy button opens WebViewActivity on the customer-guide page.
            Activity policy = run.click(R.id.policy_bt);
            assertTrue(String.valueOf(policy), policy instanceof WebViewActivity);
            assertEquals("http://www.shop.example/app-customer-guide", shadowOf((WebView) policy.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }

    /** Stops an unpaid Epass payment: the program shows the pending order's detail. */
    private static PurchaseHistoryDetailActivity pending(ProgramRun run) throws Exception {
        // The user pays for product 101 on the Epass screen, lets the payment page load, then
        // backs out and confirms the dialog. The program then shows that order's detail screen.
        Checkout.pay(run, "101").findViewById(R.id.ok_bt).performClick();
        EpassActivity pay = (EpassActivity) run.settle();
        run.browse(pay.webView);
        pay.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return (PurchaseHistoryDetailActivity) run.settle();
    }

    private static int pendingOrders() throws Exception {
        // Counts pending orders on the server for the user with the alipay prefix.
        return Checkout.get("orders/pending?page=0&userId=alipay" + AppPrefs.getInstance().getPid()).getAsJsonArray("data").size();
    }

    @Test
    public void backOnAPendingOrderDeletesItFirst() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            PurchaseHistoryDetailActivity detail = pending(run);
            // Exactly one order is pending after the aborted payment. Back from the detail removes
            // it on the way out, so the count drops to zero.
            assertEquals(1, pendingOrders());
            detail.onBackPressed();
            assertTrue(run.settle() != detail);
            assertEquals(0, pendingOrders());
        }
    }

    @Test
    public void rePayDeletesThePendingOrderAndOpensTheEpassPayment() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            PurchaseHistoryDetailActivity detail = pending(run);
            // The pending detail shows the add-cart button layout. Re-pay deletes the pending
            // order before opening a new Epass payment, so the count is zero while that payment is
            // open.
            assertEquals(View.VISIBLE, detail.findViewById(R.id.add_cart_bt_layout).getVisibility());
            Activity pay = run.click(R.id.re_pay_bt);
            assertTrue(String.valueOf(pay), pay instanceof EpassActivity);
            assertEquals(0, pendingOrders());
        }
    }
}
