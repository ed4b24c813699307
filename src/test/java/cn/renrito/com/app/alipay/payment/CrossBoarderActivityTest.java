/*
 * Pays for product "109" through checkout, which lands on CrossBoarderActivity. The first pass
 * runs while the server reports the order unpaid: the page's redirects end in a failure dialog,
 * and its button goes back to the root screen. The second pass sets the server to paid, puts the
 * product in the cart again and pays from the cart tab. The redirects then end on the success page
 * of the newest order, whose status becomes order_check.
 */
package cn.renrito.com.app.alipay.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.TextView;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.payment.Checkout;
import cn.renrito.com.app.ui.root.RootFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CrossBoarderActivityTest {

    @Test
    public void crossBorderPaymentFailsUnpaidAndCompletesPaid() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            Activity pay = Checkout.pay(run, "109");
            // The screen is passed as the message, so a failure names the screen that came
            // instead.
            assertTrue(String.valueOf(pay), pay instanceof CrossBoarderActivity);
            // server.paid is still false, so the redirects end in the failure dialog.
            run.browse((WebView) pay.findViewById(R.id.webview));
            Dialog failed = ShadowDialog.getLatestDialog();
            assertEquals(pay.getString(R.string.epass_fail), ((TextView) failed.findViewById(android.R.id.message)).getText().toString());
            ((AlertDialog) failed).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The dialog's positive button closes the payment screen, and settle ends on the root
            // screen.
            assertTrue(run.settle() instanceof RootFragmentActivity);

            run.server.paid = true;
            Checkout.addToCart("109");
            // Each tab tap is followed by settle, so the switch and its requests finish before the
            // next tap.
            run.top().findViewById(R.id.bottom_menu_layout_cell1).performClick();
            run.settle();
            run.top().findViewById(R.id.bottom_menu_layout_cell3).performClick();
            run.settle();
            run.top().findViewById(R.id.cart_payment_bt).performClick();
            pay = run.settle();
            String last = run.browse((WebView) pay.findViewById(R.id.webview));
            // The success URL must carry the newest order's number as increment_id.
            assertTrue(last, last.contains("checkout/onepage/success?increment_id=" + Checkout.newestOrder().get("orderNum").getAsString()));
            assertEquals("order_check", Checkout.newestOrder().get("status").getAsString());
            // Back from the paid page returns to the root screen.
            pay.onBackPressed();
            assertTrue(run.settle() instanceof RootFragmentActivity);
        }
    }
}
