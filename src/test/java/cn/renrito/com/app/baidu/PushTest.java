/*
 * Drives the whole app through ProgramRun to check what push-notification actions do. notify sends
 * the action broadcast to the app's own package, lets pending work settle and returns the screen
 * on top. The tests cover a deal tap while logged out and while logged in, a category tap on a
 * cold start, a dismissal, and the push switch in MyPage settings. Where the order of screens
 * matters, run.onScreen records each screen as it appears. The badge count in AppPrefs is the
 * state these tests read back after each action.
 */
package cn.renrito.com.app.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.detailView.DetailViewActivity;
import cn.renrito.com.app.ui.detailView.Shop;
import cn.renrito.com.app.ui.intro.IntroActivity;
import cn.renrito.com.app.ui.item_list_layout.ItemListActivity;
import cn.renrito.com.app.ui.root.RootFragmentActivity;
import cn.renrito.com.app.ui.tab_myPage.MyPage;
import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.util2.PermissionList;

import com.baidu.android.pushservice.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** A notification's tap or dismissal as the host hands it to the app: the action broadcast, with the target as an extra. */
    private static Activity notify(ProgramRun run, String action, String extra, String id) {
        // The action name is appended to the listener's class-name prefix, and setPackage keeps
        // the broadcast inside this app.
        run.app.sendBroadcast(new Intent("cn.renrito.com.app.baidu.push.PushActionListener." + action)
                .setPackage(run.app.getPackageName()).putExtra(extra, id));
        // settle returns the activity on top once the queued work has run.
        return run.settle();
    }

    @Test
    public void aDealTapWhileRunningLoggedOutOpensTheDealOverTheCurrentScreen() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            Shop.start(run);
            // The badge starts at 2 so the tap can be seen lowering it by one, to 1.
            AppPrefs.getInstance().setBadgeCount(2);
            Activity detail = notify(run, "STARTAPP", "extra_deal", "101");
            assertTrue(String.valueOf(detail), detail instanceof DetailViewActivity);
            assertTrue(ProgramRun.visibleTexts(detail).contains("保湿面膜 10片装"));
            assertEquals(1, AppPrefs.getInstance().getBadgeCount());
            detail.finish();
            // Once the deal closes, the root screen it was opened over is on top again.
            assertTrue(run.settle() instanceof RootFragmentActivity);
        }
    }

    @Test
    public void aDealTapWhileLoggedInBringsTheAppForwardAndTheDealOpensThere() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            Shop.start(run);
            Shop.signIn(run, "2088000777");
            List<Activity> seen = new ArrayList<>();
            // Each screen is recorded as it appears: root first, then intro, then the deal detail.
            run.onScreen = seen::add;
            Activity detail = notify(run, "STARTAPP", "extra_deal", "102");
            assertTrue(seen.get(0) instanceof RootFragmentActivity);
            assertTrue(seen.get(1) instanceof IntroActivity);
            assertTrue(String.valueOf(detail), detail instanceof DetailViewActivity);
            assertTrue(ProgramRun.visibleTexts(detail).contains("玻尿酸精华液 30ml"));
        }
    }

    @Test
    public void aCategoryTapOnAColdStartOpensTheCategoryAfterTheSplashAndRoot() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            // The first-run flag is cleared in the preferences file, so the cold start goes from
            // IntroActivity to RootFragmentActivity before the category list.
            run.app.getSharedPreferences("wmp_cn_pref", 0).edit().putBoolean("pref_is_first_time_exe", false).commit();
            List<Activity> seen = new ArrayList<>();
            run.onScreen = seen::add;
            Activity list = notify(run, "STARTAPP", "extra_category", "3");
            assertTrue(String.valueOf(list), list instanceof ItemListActivity);
            // Category id 3 must show the title 食品保健 on the list screen.
            assertEquals("食品保健", ((TextView) list.findViewById(R.id.title)).getText().toString());
            assertTrue(seen.get(0) instanceof IntroActivity);
            assertTrue(seen.get(1) instanceof RootFragmentActivity);
        }
    }

    @Test
    public void dismissingANotificationLowersTheCountAndOpensNothing() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            Shop.start(run);
            AppPrefs.getInstance().setBadgeCount(1);
            // A dismissal leaves the root on top and takes the badge from 1 to 0.
            assertTrue(notify(run, "DISMISS", "extra_deal", "101") instanceof RootFragmentActivity);
            assertEquals(0, AppPrefs.getInstance().getBadgeCount());
        }
    }

    @Test
    public void theRootStartsPushWithThePermissionsGrantedAndTheSettingSwitchesItOff() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            // Push is stopped first, so the enabled check after MyPage opens can only pass if the
            // app started push again.
            PushManager.stopWork(run.app);
            shadowOf(run.app).grantPermissions(new PermissionList().permissions);
            // The badge is written straight into the preferences file, so switching push off can
            // be seen resetting it from 3 to 0.
            run.app.getSharedPreferences("wmp_cn_pref", 0).edit().putInt("pref_badge_count", 3).commit();
            MyPage.open(run, false);
            assertTrue(PushManager.isPushEnabled(run.app));

            run.click(R.id.settingBt);
            // The button shows the push_on label while push is on and push_off once it is off, so
            // the second tap turns push back on.
            run.clickText(run.app.getString(R.string.push_on));
            assertFalse(AppPrefs.getInstance().isPush());
            assertFalse(PushManager.isPushEnabled(run.app));
            assertEquals(0, AppPrefs.getInstance().getBadgeCount());
            run.clickText(run.app.getString(R.string.push_off));
            assertTrue(AppPrefs.getInstance().isPush());
        }
    }
}
