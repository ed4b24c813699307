/*
 * Exercises the cart tab against the cart the server holds for user 2088300. Checking rows and
 * using select-all change the dollar total, and plus and minus change quantities one at a time.
 * Rows are deleted by long press or in edit mode, rows over their stock are corrected with an
 * alert, and paying is refused over the parcel weight or routed cross-border. cartTab sets up each
 * scenario, and row reads a laid-out list row. stand_inCart renders the server's quote as
 * productIdxqty strings, so each screen step can be compared with the server's cart.
 */
package cn.renrito.com.app.ui.tab_cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.alipay.payment.CrossBoarderActivity;
import cn.renrito.com.app.ui.detailView.DetailViewActivity;
import cn.renrito.com.app.ui.detailView.Shop;
import cn.renrito.com.app.ui.payment.Checkout;
import cn.renrito.com.app.ui.payment.EpassPaymentActivity;
import cn.renrito.com.app.ui.root.RootFragmentActivity;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CartFragmentTest {

    /** Signs in, puts the products in the stand-in cart (qty 1 each) and opens the cart tab. */
    static CartFragment cartTab(ProgramRun run, String... productIds) throws Exception {
        Shop.signIn(run, "2088300");
        RootFragmentActivity root = Shop.start(run);
        // With no ids nothing is added, leaving whatever the test put in the cart before the
        // program started.
        if (productIds.length > 0) {
            Checkout.addToCart(productIds);
        }
        run.click(R.id.bottom_menu_layout_cell3);
        // Only a visible CartFragment, the tab just opened, is kept; get throws if there is none.
        CartFragment cart = (CartFragment) root.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CartFragment && f.isVisible()).findFirst().get();
        return cart;
    }

    static View row(CartFragment cart, int i) {
        // i counts the list's laid-out children, not adapter positions.
        return ((ListView) cart.getView().findViewById(R.id.listView)).getChildAt(i);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static List<String> stand_inCart() throws Exception {
        List<String> lines = new ArrayList<>();
        // The quote is read for alipay2088300, the cart of the user that the tests sign in.
        JsonArray items = Checkout.get("quote/alipay2088300").getAsJsonObject("data").getAsJsonArray("items");
        // Each item becomes productId, x, qty in the server's order, so two of 101 give 101x2.
        items.forEach(e -> lines.add(e.getAsJsonObject().get("productId").getAsString() + "x" + e.getAsJsonObject().get("qty").getAsInt()));
        return lines;
    }

    /** Confirms the latest dialog as the user's tap on OK. */
    static void confirm(ProgramRun run) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settling after the tap lets whatever the confirm starts finish before the test reads the
        // cart.
        run.settle();
    }

    @Test
    public void cartTabChecksRowsChangesQuantitiesAndPays() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            CartFragment cart = cartTab(run, "101", "105", "106");
            View page = cart.getView();
            assertEquals(3, cart.cartItems.size());
            assertEquals("保湿面膜 10片装", text(row(cart, 0), R.id.title_tv));
            // All three rows start checked, so $44.00 is the sum of 101, 105 and 106 at quantity
            // 1.
            assertEquals("$44.00", text(page, R.id.cart_total_price_usd));
            assertEquals("￥294.00", text(page, R.id.cart_total_price_cny));
            // unchecking a row leaves it out of the total; check all takes it back
            row(cart, 0).findViewById(R.id.check_layout).performClick();
            // Without 101 the total drops by its $12.00 price, from $44.00 to $32.00.
            assertEquals("$32.00", text(page, R.id.cart_total_price_usd));
            page.findViewById(R.id.select_layout_image).performClick();
            assertEquals("$44.00", text(page, R.id.cart_total_price_usd));
            // + and - change the stand-in cart one at a time
            row(cart, 0).findViewById(R.id.count_plus).performClick();
            // Settling waits for the server update before the row count is read.
            run.settle();
            assertEquals("2", text(row(cart, 0), R.id.count));
            assertEquals(List.of("101x2", "105x1", "106x1"), stand_inCart());
            // A second 101 adds $12.00, so $44.00 + $12.00 = $56.00.
            assertEquals("$56.00", text(page, R.id.cart_total_price_usd));
            row(cart, 0).findViewById(R.id.count_minus).performClick();
            run.settle();
            assertEquals(List.of("101x1", "105x1", "106x1"), stand_inCart());
            // a row opens its product
            row(cart, 2).performClick();
            Activity detail = run.settle();
            assertTrue(String.valueOf(detail), detail instanceof DetailViewActivity);
            assertEquals("106", detail.getIntent().getStringExtra("deal_id"));
            // The detail screen is closed and settled away, so run.click below taps the root's pay
            // button.
            detail.finish();
            run.settle();
            // pay: the quote's total matches the cart's own sum, so the Epass checkout opens
            Activity checkout = run.click(R.id.cart_payment_bt);
            assertTrue(String.valueOf(checkout), checkout instanceof EpassPaymentActivity);
        }
    }

    @Test
    public void rowsAreDeletedByLongPressAndInEditModeUntilTheCartOffersRecommendations() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            CartFragment cart = cartTab(run, "101", "105", "106");
            // A long press on row 1, product 105, asks to delete it, and confirm accepts.
            row(cart, 1).performLongClick();
            confirm(run);
            assertEquals(List.of("101x1", "106x1"), stand_inCart());
            assertEquals(2, cart.cartItems.size());
            // Edit mode shows the delete button, which acts on the rows checked in this mode.
            run.click(R.id.editBt);
            assertEquals(View.VISIBLE, run.top().findViewById(R.id.cart_del_bt).getVisibility());
            row(cart, 0).findViewById(R.id.check_layout).performClick();
            run.click(R.id.cart_del_bt);
            confirm(run);
            // Only row 0, product 101, was checked, so 106 stays and moves up to row 0.
            assertEquals(List.of("106x1"), stand_inCart());
            assertEquals("挂耳咖啡 20包", text(row(cart, 0), R.id.title_tv));
            // Select-all checks the last row, and deleting it empties the cart.
            run.top().findViewById(R.id.select_layout_image).performClick();
            run.click(R.id.cart_del_bt);
            confirm(run);
            assertEquals(List.of(), stand_inCart());
            assertEquals(View.VISIBLE, cart.getView().findViewById(R.id.no_cart_layout).getVisibility());
            // The empty cart's recommended button returns to the root on tab 0.
            RootFragmentActivity root = (RootFragmentActivity) run.click(R.id.cart_view_recommended_bt);
            assertEquals(0, root.currentTab);
        }
    }

    @Test
    public void rowsOverTheirLimitAreCorrectedWithAnAlert() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            Shop.signIn(run, "2088300");
            // Three of 101 and one of 105 go in before the program starts, and cartTab adds
            // nothing more.
            Checkout.addToCart("101", "101", "101", "105");
            // the shop's stock fell since: 2 of 101 left, 105 sold out
            run.server.setStock("101", 2);
            run.server.setStock("105", 0);
            CartFragment cart = cartTab(run);
            // Opening the tab brings the cart into line with stock and shows the correction alert.
            assertEquals(cart.getString(R.string.cart_correction), Shop.alert());
            // 101 is cut to the 2 left and 105 leaves the server's quote, though its row is still
            // shown as sold out.
            assertEquals(List.of("101x2"), stand_inCart());
            assertEquals("2", text(row(cart, 0), R.id.count));
            assertEquals(View.VISIBLE, row(cart, 1).findViewById(R.id.sold_out).getVisibility());
            // only the row still for sale is paid for
            assertEquals("$24.00", text(cart.getView(), R.id.cart_total_price_usd));
        }
    }

    @Test
    public void payChecksTheWeightAndRoutesCrossBorderQuotes() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            Shop.signIn(run, "2088300");
            // Twenty of 109, ten of 106 and five of 101 go into one cart.
            String[] heavy = new String[20];
            java.util.Arrays.fill(heavy, "109");
            Checkout.addToCart(heavy);
            Checkout.addToCart("106", "106", "106", "106", "106", "106", "106", "106", "106", "106");
            Checkout.addToCart("101", "101", "101", "101", "101");
            cartTab(run);
            // 20 x 1.2 kg + 10 x 0.4 kg + 5 x 0.5 kg is over the 30 kg a parcel may weigh
            assertTrue(String.valueOf(run.top()), run.click(R.id.cart_payment_bt) instanceof RootFragmentActivity);
            assertEquals(String.format(run.top().getString(R.string.status_code_607), "30"), Shop.alert());
            // milk powder alone ships cross-border
            run.top().findViewById(R.id.select_layout_image).performClick();
            CartFragment cart = (CartFragment) ((RootFragmentActivity) run.top()).getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof CartFragment).findFirst().get();
            row(cart, 0).findViewById(R.id.check_layout).performClick();
            Activity crossBorder = run.click(R.id.cart_payment_bt);
            assertTrue(String.valueOf(crossBorder), crossBorder instanceof CrossBoarderActivity);
        }
    }
}
