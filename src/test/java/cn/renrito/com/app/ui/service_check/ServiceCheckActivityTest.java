/*
 * Tests that status 900 from the server leads to the maintenance screen. The root's Home loads
 * nothing, its retry button opens ServiceCheckActivity, and that screen shows the check-up page
 * and leaves only on a second back.
 */
package cn.renrito.com.app.ui.service_check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.root.RootFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceCheckActivityTest {

    @Test
    public void status900ShowsTheMaintenancePageWhichBackTwiceLeaves() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            run.app.getSharedPreferences("wmp_cn_pref", 0).edit().putBoolean("pref_is_first_time_exe", false).commit();
            // The status is forced before launch, so the startup requests already get 900.
            run.server.forcedStatus = 900;
            // the splash goes on to the root, whose Home has no categories: the user taps retry
            assertTrue(run.launch() instanceof RootFragmentActivity);
            Activity check = run.click(R.id.refresh_bt);
            assertTrue(check instanceof ServiceCheckActivity);
            assertTrue(ProgramRun.visibleTexts(check).contains(check.getString(R.string.service_check)));
            WebView page = check.findViewById(R.id.webview);
            assertEquals("http://www.shop.example/app-checkup", shadowOf(page).getLastLoadedUrl());
            // browse returns the URL the page ends on, which is still the check-up address.
            assertEquals("http://www.shop.example/app-checkup", run.browse(page));

            // The first back does not finish the screen. The second one does, and settle then
            // finds no screen left.
            check.onBackPressed();
            assertFalse(check.isFinishing());
            check.onBackPressed();
            assertNull(run.settle());
        }
    }
}
