/*
 * Drives the checkout for product 108 through the UI under Robolectric. Each test opens a
 * ProgramRun, signs in and pays through Checkout.pay, then taps controls on the checkout screen
 * and reads both the screens and the server's records. The first test follows the path from adding
 * an address to the completion screen. The second walks through the refusals, first for no address
 * and then for a missing agreement, before the order goes through.
 */
package cn.renrito.com.app.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.model.AddrInfo;
import cn.renrito.com.app.ui.common.WebViewActivity;
import cn.renrito.com.app.util.AppPrefs;

import com.google.gson.Gson;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChanceDealPaymentActivityTest {

    @Test
    public void freeOrderWithANewAddressEndsOnTheCompleteScreen() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            // Checkout.pay returns whatever screen the cart's pay button opened. For this cart
            // that must be ChanceDealPaymentActivity; the screen is printed in the failure message
            // if it is not.
            Activity deal = Checkout.pay(run, "108");
            assertTrue(String.valueOf(deal), deal instanceof ChanceDealPaymentActivity);
            assertTrue(ProgramRun.visibleTexts(deal).contains("新人体验装（免费）"));
            deal.findViewById(R.id.input_info_layout).performClick();
            // Tapping the address area opens AddAddrActivity. The result of settle is cast
            // directly, so any other screen fails the test with a ClassCastException.
            AddAddrActivity form = (AddAddrActivity) run.settle();
            // fillAddress takes the first entry at each of the five region levels, and that choice
            // produces the address string checked below.
            Checkout.fillAddress(form, "张三", "13800000000", "zhang@example.com");
            form.findViewById(R.id.add_bt).performClick();
            // Saving the form closes it and returns to the same checkout instance, not a new one.
            assertEquals(deal, run.settle());
            // The expected text starts with a space and joins region, city, district and the
            // detail line with no separators, using the values chosen in fillAddress.
            assertEquals(" 华东上海市上海市浦东新区陆家嘴街道世纪大道1号", ((TextView) deal.findViewById(R.id.addr)).getText().toString());
            // The single check-all control ticks both agreements, so no separate taps are needed
            // here, unlike in the second test.
            deal.findViewById(R.id.check_all_image).performClick();
            deal.findViewById(R.id.payment).performClick();
            Activity done = run.settle();
            assertTrue(String.valueOf(done), done instanceof PaymentCompleteActivity);
            // The newest order on the server must be the one just placed: its first item is
            // product 108, and its number ends the confirmation text after a space.
            JsonObject order = Checkout.newestOrder();
            assertEquals("108", order.getAsJsonArray("items").get(0).getAsJsonObject().get("productId").getAsString());
            String text = ((TextView) done.findViewById(R.id.order_number)).getText().toString();
            assertTrue(text, text.endsWith(" " + order.get("orderNum").getAsString()));
            // The phone number typed into the form must reach the customer record, keyed by the
            // alipay prefix plus the pid.
            assertEquals("13800000000", Checkout.get("customer/alipay" + AppPrefs.getInstance().getPid())
                    .getAsJsonObject("data").get("telephone").getAsString());
        }
    }

    @Test
    public void orderNeedsAnAddressAndBothAgreements() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            // The cast lets the test read the activity's allAgreed field later.
            ChanceDealPaymentActivity deal = (ChanceDealPaymentActivity) Checkout.pay(run, "108");
            // With neither an address nor any agreement, the address error is the toast shown
            // first.
            deal.findViewById(R.id.payment).performClick();
            assertEquals(deal.getString(R.string.payment_addr_error), Checkout.toast());

            // Each row pairs a detail link with the extra_code its WebViewActivity must receive: 1
            // for the terms and 7 for the policy.
            int[][] pages = {{R.id.term_detail_layout, 1}, {R.id.policy_detail_layout, 7}};
            for (int[] page : pages) {
                deal.findViewById(page[0]).performClick();
                Activity web = run.settle();
                assertTrue(web instanceof WebViewActivity);
                assertEquals(page[1], web.getIntent().getIntExtra("extra_code", -1));
                // Finishing the web page and settling returns to the checkout before the next link
                // is clicked.
                web.finish();
                run.settle();
            }

            // The address is written straight into preferences as Gson JSON under pref_user_addr,
            // without the form, and the next payment attempt no longer reports the address error.
            AddrInfo addr = new AddrInfo();
            addr.firstName = "王五";
            addr.telephone = "13700000000";
            addr.postcode = "100000";
            addr.region = "华北";
            addr.city = "华北北京市北京市";
            addr.district = "朝阳区建外街道";
            addr.street = "建国门外大街1号";
            AppPrefs.getInstance().openEditor().putString("pref_user_addr", new Gson().toJson(addr)).commit();
            // Only the terms are agreed, so payment gets past the address check but fails on the
            // agreement check, and the checkout stays on top.
            deal.findViewById(R.id.term_agree_layout).performClick();
            deal.findViewById(R.id.payment).performClick();
            assertEquals(deal.getString(R.string.payment_agree_error), Checkout.toast());
            assertSame(deal, run.settle());
            deal.findViewById(R.id.policy_agree_layout).performClick();
            // Ticking the policy as well sets allAgreed, and only then does payment reach the
            // completion screen.
            assertTrue(deal.allAgreed);
            deal.findViewById(R.id.payment).performClick();
            assertTrue(run.settle() instanceof PaymentCompleteActivity);
        }
    }
}
