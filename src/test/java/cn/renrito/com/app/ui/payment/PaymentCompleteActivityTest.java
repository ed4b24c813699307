/*
 * Tests what the payment-complete screen does when it is left. The continue button returns to the
 * existing root on its Home tab. The close button may bring up the Epass info screen, depending on
 * whether the order was Epass and on two preferences. infoShownOnClose sets those preferences,
 * opens a fresh complete screen, closes it and reports what came up, dismissing the info screen so
 * the next call starts from the same stack.
 */
package cn.renrito.com.app.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.model.AddrInfo;
import cn.renrito.com.app.ui.root.RootFragmentActivity;
import cn.renrito.com.app.ui.root.RootTabs;
import cn.renrito.com.app.util.AppPrefs;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentCompleteActivityTest {

    /**
     * One day in milliseconds (24 × 60 × 60 × 1000), used to set the last-shown time 89 or 91 days
     * back.
     */
    private static final long DAY = 86400000L;

    @Test
    public void continueShoppingGoesBackToTheHomeTab() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            RootFragmentActivity root = Checkout.signIn(run);
            // The screen is opened directly with extras instead of through a real payment. The
            // number must appear after the order-id label and a space.
            Intent complete = new Intent(root, PaymentCompleteActivity.class).putExtra("is_epass", true).putExtra("order_number", "100001234");
            Activity done = run.open(complete);
            assertTrue(ProgramRun.visibleTexts(done).contains(done.getString(R.string.payment_complete_order_id) + " 100001234"));
            done.findViewById(R.id.continue_bt).performClick();
            assertSame(root, run.settle());
            // currentTab is compared with the RootTabs constant minus one.
            assertEquals(RootTabs.HOME - 1, root.currentTab);
        }
    }

    /** Closes a complete screen and tells whether the Epass info screen came up (then closes it). */
    private static boolean infoShownOnClose(ProgramRun run, SharedPreferences prefs, boolean epass, boolean dontShow, long lastShown) {
        // Both preferences are rewritten on every call, so each case below starts from the values
        // it sets itself.
        prefs.edit().putBoolean("pref_epass_info_pop_checked", dontShow).putLong("pref_epass_info_pop_last_time", lastShown).commit();
        Activity done = run.open(new Intent(run.app, PaymentCompleteActivity.class).putExtra("is_epass", epass).putExtra("order_number", "1"));
        done.findViewById(R.id.back_x).performClick();
        Activity top = run.settle();
        // The close button must finish the complete screen whatever comes up next.
        assertTrue(done.isFinishing());
        if (!(top instanceof EpassInfoActivity)) {
            return false;
        }
        // The info screen's button dismisses it.
        top.findViewById(R.id.bt).performClick();
        run.settle();
        return true;
    }

    @Test
    public void closingShowsEpassInfoAtMostOncePer90DaysOnceDontShowIsTicked() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            Checkout.signIn(run);
            SharedPreferences prefs = run.app.getSharedPreferences("wmp_cn_pref", 0);
            prefs.edit().putString("pref_user_addr", new Gson().toJson(new AddrInfo())).commit();
            long now = System.currentTimeMillis();
            // The cases, in order: a non-Epass order shows nothing. An Epass order with don't-show
            // off shows the info even if it was shown just now. With don't-show on, 89 days since
            // it was last shown is too soon, while 91 days is enough.
            assertFalse(infoShownOnClose(run, prefs, false, false, 0));
            assertTrue(infoShownOnClose(run, prefs, true, false, now));
            assertFalse(infoShownOnClose(run, prefs, true, true, now - 89 * DAY));
            assertTrue(infoShownOnClose(run, prefs, true, true, now - 91 * DAY));
            // After the last case the flag reads off and the last-shown time is at least now, so
            // showing the info cleared don't-show and recorded the time.
            assertFalse(AppPrefs.getInstance().isEpassInfoPopChecked());
            assertTrue(prefs.getLong("pref_epass_info_pop_last_time", 0) >= now);

            // the toggle on the info screen sets "don't show again"
            Activity info = run.open(new Intent(run.app, EpassInfoActivity.class));
            // Each tap on the image flips the flag: on after the first tap, off after the second.
            info.findViewById(R.id.image).performClick();
            assertTrue(AppPrefs.getInstance().isEpassInfoPopChecked());
            info.findViewById(R.id.image).performClick();
            assertFalse(AppPrefs.getInstance().isEpassInfoPopChecked());
        }
    }
}
