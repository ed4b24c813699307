/*
 * Each test sets the version the test server advertises, and in one case a forced status, before
 * launch. It then checks which screen the start lands on and what the update screen writes into
 * "wmp_cn_pref". laterRun builds a run that skips the first-run path. A server version of "1.0.0"
 * is not offered while "2.0.0" is. Three buttons are checked: bt_1 goes on without ignoring, bt_2
 * ignores the version, and bt_3 opens the store.
 */
package cn.renrito.com.app.ui.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.application.WMPCNApplicaion;
import cn.renrito.com.app.ui.root.RootFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The version check of the start: a newer version is offered, 810 forces the update. */
@RunWith(RobolectricTestRunner.class)
public class UpdateActivityTest {

    /**
     * The run is returned unlaunched so callers can write more preferences before launch. Each
     * caller closes it through try-with-resources.
     */
    private static ProgramRun laterRun(String serverVersion) throws Exception {
        ProgramRun run = new ProgramRun();
        run.app.getSharedPreferences("wmp_cn_pref", 0).edit().putBoolean("pref_is_first_time_exe", false).commit();
        run.server.recentAppVersion = serverVersion;
        return run;
    }

    @Test
    public void aNewerVersionIsOfferedAndCanBeUpdatedOrIgnored() throws Exception {
        try (ProgramRun run = laterRun("2.0.0")) {
            Activity update = run.launch();
            assertTrue(update instanceof UpdateActivity);
            // The offered version is shown with a leading "v".
            assertTrue(ProgramRun.visibleTexts(update).contains("v2.0.0"));

            update.findViewById(R.id.bt_3).performClick();
            // Robolectric records the started intent instead of running it, so the store link is
            // read from the shadow application.
            Intent market = shadowOf(run.app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, market.getAction());
            assertTrue(market.getDataString(), market.getDataString().contains("cn.renrito.com.app"));

            // Ignoring moves on to the root screen and stores the offered version as ignored.
            assertTrue(run.click(R.id.bt_2) instanceof RootFragmentActivity);
            SharedPreferences prefs = run.app.getSharedPreferences("wmp_cn_pref", 0);
            assertEquals("2.0.0", prefs.getString("pref_ignore_version", ""));
            // The default is true, so reading false proves the flag was actually written.
            assertFalse(prefs.getBoolean("pref_force_update", true));
        }
    }

    @Test
    public void anIgnoredVersionIsNotOfferedAgain() throws Exception {
        try (ProgramRun run = laterRun("2.0.0")) {
            run.app.getSharedPreferences("wmp_cn_pref", 0).edit().putString("pref_ignore_version", "2.0.0").commit();
            // An ignored version equal to the server's skips the update screen entirely.
            assertTrue(run.launch() instanceof RootFragmentActivity);
        }
    }

    @Test
    public void theVersionTheAppHasIsNotOffered() throws Exception {
        try (ProgramRun run = laterRun("1.0.0")) {
            assertTrue(run.launch() instanceof RootFragmentActivity);
        }
    }

    @Test
    public void laterGoesOnAndOffersNoMoreUpdatesThisRun() throws Exception {
        try (ProgramRun run = laterRun("2.0.0")) {
            assertTrue(run.launch() instanceof UpdateActivity);
            assertTrue(run.click(R.id.bt_1) instanceof RootFragmentActivity);
            assertFalse(WMPCNApplicaion.appVisible);
            // With "1.0.0" as the default, this passes only if nothing was stored or "1.0.0" was
            // stored, so "later" does not record 2.0.0 as ignored.
            assertEquals("1.0.0", run.app.getSharedPreferences("wmp_cn_pref", 0).getString("pref_ignore_version", "1.0.0"));
        }
    }

    @Test
    public void status810ForcesTheUpdateAndItsExitClosesTheProgram() throws Exception {
        // A plain run keeps the first-run flag unset; status 810 still leads to the update screen.
        try (ProgramRun run = new ProgramRun()) {
            run.server.forcedStatus = 810;
            run.server.recentAppVersion = "3.1.0";
            Activity update = run.launch();
            assertTrue(update instanceof UpdateActivity);
            assertTrue(ProgramRun.visibleTexts(update).contains("v3.1.0"));
            // Under a forced update the ignore button is GONE.
            assertEquals(View.GONE, update.findViewById(R.id.bt_2).getVisibility());
            // The default is false, so true proves the force flag was written.
            assertTrue(run.app.getSharedPreferences("wmp_cn_pref", 0).getBoolean("pref_force_update", false));
            // Under a forced update bt_1 leaves no activity on top.
            assertNull(run.click(R.id.bt_1));
        }
    }
}
