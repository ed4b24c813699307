/*
 * Checks pref_is_first_time_exe around IntroductionActivity. Reached from a first launch, leaving
 * it by back still stores false and goes on to the root. Opened directly with extra_from 1, its
 * enter button only closes it, leaves no screen, and writes nothing.
 */
package cn.renrito.com.app.ui.introduction;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.root.RootFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first-run flag: set when the introduction shown by the splash is left, untouched when it is shown again later. */
@RunWith(RobolectricTestRunner.class)
public class IntroductionActivityTest {

    @Test
    public void backOnTheFirstRunIntroductionAlsoRecordsTheFirstRunAndGoesOn() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            // With the flag unset, a fresh launch lands on the introduction, whose back is pressed
            // here.
            run.launch().onBackPressed();
            assertTrue(run.settle() instanceof RootFragmentActivity);
            assertFalse(run.app.getSharedPreferences("wmp_cn_pref", 0).getBoolean("pref_is_first_time_exe", true));
        }
    }

    @Test
    public void shownAgainLaterItOnlyCloses() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            run.open(new Intent(run.app, IntroductionActivity.class).putExtra("extra_from", 1));
            assertNull(run.click(R.id.enter_bt));
            SharedPreferences prefs = run.app.getSharedPreferences("wmp_cn_pref", 0);
            // getBoolean defaults to true, so true means the flag was never written.
            assertTrue(prefs.getBoolean("pref_is_first_time_exe", true));
        }
    }
}
