/*
 * Tests the Epass checkout for a cart holding products 101 and 105. It checks the totals shown on
 * screen, applying and removing a coupon, the help page, and the hand-off to EpassActivity with
 * the session values it carries. A second test enters three codes that the server refuses and
 * checks each toast, and that the totals and the button stay unchanged. Both tests read views
 * through text and enter codes through coupon.
 */
package cn.renrito.com.app.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.alipay.payment.EpassActivity;
import cn.renrito.com.app.ui.common.CommonSessionHolder;
import cn.renrito.com.app.ui.common.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EpassPaymentActivityTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Types the code and presses the coupon button, which applies the code or removes a coupon
     * already applied. Settling lets the reply arrive before the caller reads the totals.
     */
    private static void coupon(ProgramRun run, Activity order, String code) {
        ((TextView) order.findViewById(R.id.coupon_et)).setText(code);
        order.findViewById(R.id.coupon_bt).performClick();
        run.settle();
    }

    @Test
    public void couponChangesTheTotalsAndPayOpensTheEpassPage() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            Activity order = Checkout.pay(run, "101", "105");
            assertTrue(String.valueOf(order), order instanceof EpassPaymentActivity);
            assertTrue(ProgramRun.visibleTexts(order).contains("复合维生素 90粒"));
            // Before any coupon the total is $34.00. WELCOME5 takes $5.00 off, giving $29.00.
            assertEquals("$34.00", text(order, R.id.ordered_total_tv));
            coupon(run, order, "WELCOME5");
            assertEquals("$5.00", text(order, R.id.ordered_discount_tv));
            assertEquals("$29.00", text(order, R.id.ordered_total_tv));
            assertEquals("新人立减5美元", text(order, R.id.coupon_desc_tv));
            // Pressing the button again with the code still in place removes the coupon, so the
            // total returns to $34.00. If it does not, the latest toast is the failure message.
            order.findViewById(R.id.coupon_bt).performClick();
            run.settle();
            assertEquals(Checkout.toast(), "$34.00", text(order, R.id.ordered_total_tv));
            // The coupon is applied again so that the payment below carries the discount.
            coupon(run, order, "WELCOME5");
            order.findViewById(R.id.epass_webview).performClick();
            Activity help = run.settle();
            assertTrue(help instanceof WebViewActivity);
            // The Epass help link opens WebViewActivity with extra_code 8.
            assertEquals(8, help.getIntent().getIntExtra("extra_code", -1));
            help.finish();
            run.settle();
            order.findViewById(R.id.ok_bt).performClick();
            Activity pay = run.settle();
            assertTrue(String.valueOf(pay), pay instanceof EpassActivity);
            // The URL loaded by EpassActivity is built from the session: it ends with the quote id
            // and the cart item ids. The session's totalUsd and couponInfo hold the discounted
            // amounts without the dollar sign.
            String quoteId = CommonSessionHolder.getSession().id;
            assertTrue(shadowOf(((EpassActivity) pay).webView).getLastLoadedUrl().endsWith("/checkout/epass?quoteId=" + quoteId + "&cartItemIds="
                    + CommonSessionHolder.getSession().delItemIds));
            assertEquals("29.00", CommonSessionHolder.getSession().totalUsd);
            assertEquals("5.00", CommonSessionHolder.getSession().couponInfo);
        }
    }

    @Test
    public void eachRefusedCouponShowsItsMessageAndKeepsTheTotals() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            Activity order = Checkout.pay(run, "101", "105");
            // Each pair is a refused code and the name of the string resource for its status code.
            // The resource is looked up by name at run time.
            String[][] refused = {{"NOSUCH", "status_code_601"}, {"WINTER10", "status_code_603"}, {"OLD2025", "status_code_606"}};
            for (String[] c : refused) {
                coupon(run, order, c[0]);
                int id = order.getResources().getIdentifier(c[1], "string", order.getPackageName());
                assertEquals(c[0], order.getString(id), Checkout.toast());
                assertEquals("$34.00", text(order, R.id.ordered_total_tv));
                // After each refusal the button still shows the use label, so no code counts as
                // applied when the loop moves to the next one.
                assertEquals(order.getString(R.string.epass_payment_coupon_use), text(order, R.id.coupon_bt));
            }
        }
    }
}
