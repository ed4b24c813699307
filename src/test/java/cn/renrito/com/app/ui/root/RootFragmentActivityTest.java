/*
 * Tests back handling on the root screen. From another tab, back returns to Home without
 * finishing. On Home, a second back exits only if it comes within two seconds of the first.
 */
package cn.renrito.com.app.ui.root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RootFragmentActivityTest {

    @Test
    public void backTwiceWithinTwoSecondsOnHomeExits() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            // Clearing the first-run flag skips the introduction, so launch lands on the root.
            run.app.getSharedPreferences("wmp_cn_pref", 0).edit().putBoolean("pref_is_first_time_exe", false).commit();
            RootFragmentActivity root = (RootFragmentActivity) run.launch();
            // away from Home, back returns to Home
            run.click(R.id.bottom_menu_layout_cell2);
            assertEquals(RootTabs.SEARCH - 1, root.currentTab);
            root.onBackPressed();
            assertEquals(RootTabs.HOME - 1, root.currentTab);
            assertFalse(root.isFinishing());
            // two presses more than 2 s apart do not exit
            root.onBackPressed();
            // Advancing the main looper by 2.1 s puts the next press outside the window, so that
            // press starts a new one. The press right after it exits, and settle then finds no
            // screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
            root.onBackPressed();
            assertFalse(root.isFinishing());
            root.onBackPressed();
            assertNull(run.settle());
        }
    }
}
