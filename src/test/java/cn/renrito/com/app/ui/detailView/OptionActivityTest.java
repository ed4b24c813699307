/*
 * Tests the product option sheet, where tiers are chosen, quantity is capped, and the choice goes
 * to the cart or checkout. pick taps a tier's layout, checks that the option list opened, and
 * clicks a row view built by the sheet's adapter. DetailViewActivityTest reuses it. The tests
 * cover a three-tier choice added to the cart with the flying-image animation. They also check
 * that tiers reset below a new choice, that sold-out rows cannot be picked, and that quantity
 * stops at stock or at the per-order limit.
 */
package cn.renrito.com.app.ui.detailView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.payment.Checkout;
import cn.renrito.com.app.util.AppPrefs;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OptionActivityTest {

    /** Opens the tier's list on the option sheet and taps its row. */
    static void pick(OptionActivity sheet, int tierLayout, int row) {
        sheet.findViewById(tierLayout).performClick();
        // A wrong tier layout fails here, before any row is clicked.
        assertEquals(View.VISIBLE, sheet.optionListLayout.getVisibility());
        // getView builds a fresh row with no recycled view, and clicking it runs the same handler
        // a tap on the list would.
        sheet.optionAdapter.getView(row, null, sheet.optionListView).performClick();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void threeTiersAndQuantityGoToTheCartWithTheFlyingImage() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            Shop.start(run);
            Shop.signIn(run, "2088100");
            DetailViewActivity detail = Shop.fromHome(run, 7); // 运动T恤: colour, size, style
            Activity opened = run.click(R.id.add_cart_bt);
            assertTrue(String.valueOf(opened), opened instanceof OptionActivity);
            OptionActivity sheet = (OptionActivity) opened;
            assertEquals("颜色", text(sheet, R.id.tier1_text));
            // OK stays disabled until every tier has a choice.
            assertFalse(sheet.findViewById(R.id.ok_bt).isEnabled());
            pick(sheet, R.id.tier1_layout, 0);
            pick(sheet, R.id.tier2_layout, 0);
            pick(sheet, R.id.tier3_layout, 1);
            assertEquals("白色, M, V领", text(sheet, R.id.selected_option));
            // The price shown is the one for the full three-tier combination.
            assertEquals("￥139.00", text(sheet, R.id.price));
            assertTrue(sheet.findViewById(R.id.ok_bt).isEnabled());
            // V领 has 3 in stock and the product sells at most 3
            for (int i = 0; i < 3; i++) {
                sheet.findViewById(R.id.count_plus).performClick();
            }
            assertEquals("3", text(sheet, R.id.count_text));
            // The count starts at 1, so two presses reach 3 and the third is refused with the
            // option-stock alert.
            assertEquals(sheet.getString(R.string.exceed_max_count_option), Shop.alert());

            run.click(R.id.ok_bt);
            assertTrue(run.top() == detail);
            // The cart quote is read back under the key "alipay" plus the signed-in id; its first
            // line carries option type 1072 and quantity 3.
            JsonObject line = Checkout.get("quote/" + "alipay2088100").getAsJsonObject("data").getAsJsonArray("items").get(0).getAsJsonObject();
            assertEquals("1072", line.get("optionTypeId").getAsString());
            assertEquals(3, line.get("qty").getAsInt());
            // the badge counts the cart's rows
            assertEquals(1, AppPrefs.getInstance().getLcartCount());
            // The detail screen's badge shows that same count.
            assertEquals("1", text(detail, R.id.cart_count_tv));
            // the image flew to the badge and hid again
            assertTrue(shadowOf(detail.flyingImage).getAnimations().get(0) instanceof AnimationSet);
            assertEquals(View.INVISIBLE, detail.flyingImage.getVisibility());

            // the same choice again is over the limit: the stand-in answers 600
            run.click(R.id.add_cart_bt);
            assertTrue(run.top() == detail);
            // The refusal shows the status_code_600 alert, and the detail screen stays on top.
            assertEquals(detail.getString(R.string.status_code_600), Shop.alert());
        }
    }

    @Test
    public void tiersResetBelowANewChoiceAndSoldOutRowsCannotBePicked() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            Shop.start(run);
            Shop.open(run, "104"); // 羊毛围巾: colour, length
            OptionActivity sheet = (OptionActivity) run.click(R.id.payment_bt);
            pick(sheet, R.id.tier1_layout, 0);
            pick(sheet, R.id.tier2_layout, 1);
            assertEquals("红色, 180cm", text(sheet, R.id.selected_option));
            assertTrue(sheet.findViewById(R.id.ok_bt).isEnabled());
            // A new first-tier choice resets the second tier to -1, returns its label to the tier
            // name 长度 and disables OK.
            pick(sheet, R.id.tier1_layout, 1);
            assertEquals(-1, sheet.tier2Index);
            assertEquals("长度", text(sheet, R.id.tier2_text));
            assertFalse(sheet.findViewById(R.id.ok_bt).isEnabled());
            pick(sheet, R.id.tier2_layout, 1);
            assertEquals("灰色, 180cm", text(sheet, R.id.selected_option));
            sheet.finish();
            run.settle();

            Shop.open(run, "107");
            sheet = (OptionActivity) run.click(R.id.add_cart_bt);
            pick(sheet, R.id.tier1_layout, 1);
            pick(sheet, R.id.tier2_layout, 0);
            pick(sheet, R.id.tier3_layout, 0); // 黑色 M 圆领 is sold out
            // A sold-out row leaves tier3Index at -1 and the list open.
            assertEquals(-1, sheet.tier3Index);
            assertEquals(View.VISIBLE, sheet.optionListLayout.getVisibility());
            assertFalse(sheet.findViewById(R.id.ok_bt).isEnabled());
        }
    }

    @Test
    public void quantityStopsAtTheStockThenAtTheMaxSaleQuantity() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            Shop.start(run);
            // 进口奶粉: 20 in stock, 40 per order
            Shop.open(run, "109");
            // Tapping the please_select_option2 text opens the sheet.
            OptionActivity sheet = (OptionActivity) run.clickText(run.top().getString(R.string.please_select_option2));
            for (int i = 0; i < 20; i++) {
                sheet.findViewById(R.id.count_plus).performClick();
            }
            // From 1, nineteen presses reach the stock of 20, and the twentieth is refused with
            // the option-stock alert.
            assertEquals("20", text(sheet, R.id.count_text));
            assertEquals(sheet.getString(R.string.exceed_max_count_option), Shop.alert());
            sheet.findViewById(R.id.count_minus).performClick();
            assertEquals("19", text(sheet, R.id.count_text));
            sheet.finish();
            run.settle();
            // 保湿面膜: 40 in stock, 5 per order
            Shop.open(run, "101");
            sheet = (OptionActivity) run.clickText(run.top().getString(R.string.please_select_option2));
            for (int i = 0; i < 5; i++) {
                sheet.findViewById(R.id.count_plus).performClick();
            }
            assertEquals("5", text(sheet, R.id.count_text));
            // Here the per-order limit of 5 is lower than the stock of 40, so the fifth press is
            // refused with exceed_max_count instead.
            assertEquals(sheet.getString(R.string.exceed_max_count), Shop.alert());
            for (int i = 0; i < 6; i++) {
                sheet.findViewById(R.id.count_minus).performClick();
            }
            // Six presses down from 5 stop at 1, so the last two are ignored.
            assertEquals("1", text(sheet, R.id.count_text));
        }
    }
}
