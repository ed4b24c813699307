/*
 * Drives the settings screen of a signed-in user. The version check shows the latest-version
 * toast, or opens a forced update when the server answers with status 810. The rate row opens the
 * app's store page, and the cache row shows the size of the image disk cache and empties it.
 * Logout clears the stored session and web cookies and brings back the login button.
 */
package cn.renrito.com.app.ui.tab_myPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.CookieManager;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.root.RootFragmentActivity;
import cn.renrito.com.app.ui.update.UpdateActivity;
import cn.renrito.com.app.util.AppPrefs;

import com.bumptech.glide.Glide;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void settingsRateTheAppAndCheckForUpdates() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            MyPage.open(run, true);
            Activity settings = run.click(R.id.settingBt);
            run.clickText("版本更新");
            // Without a forced status, the tap only shows the latest-version toast.
            assertEquals(run.app.getString(R.string.latest_version), cn.renrito.com.app.ui.payment.Checkout.toast());
            ListView rows = (ListView) settings.findViewById(R.id.listView);
            // Row 2 is built through the adapter and clicked, and it starts a view intent for the
            // app's store page.
            rows.getAdapter().getView(2, null, rows).performClick();
            Intent rate = shadowOf(run.app).getNextStartedActivity();
            assertEquals("http://android.myapp.com/myapp/detail.htm?apkName=cn.renrito.com.app", rate.getDataString());

            // Status 810 from the server makes the same tap open UpdateActivity with is_force
            // true.
            run.server.forcedStatus = 810;
            Activity update = run.clickText("版本更新");
            assertTrue(String.valueOf(update), update instanceof UpdateActivity);
            assertTrue(update.getIntent().getBooleanExtra("is_force", false));
        }
    }

    @Test
    public void clearingTheCacheEmptiesTheImageDiskCacheAndShowsTheSize() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            File seen = new File(Glide.getPhotoCacheDir(run.app), "seen.0");
            // 2,500,000 bytes in Glide's photo cache dir show as 2 MB, whole megabytes only, and
            // the test taps that text.
            Files.write(seen.toPath(), new byte[2500000]);
            MyPage.open(run, true);
            Activity settings = run.click(R.id.settingBt);
            run.clickText("2 MB");
            assertFalse(seen.exists());
            // After clearing, the file is gone and the row reads 0 MB.
            assertTrue(ProgramRun.visibleTexts(settings).toString(), ProgramRun.visibleTexts(settings).contains("0 MB"));
        }
    }

    @Test
    public void logoutClearsTheSessionAndTheMyPageOffersLoginAgain() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            RootFragmentActivity root = MyPage.open(run, true);
            run.click(R.id.settingBt);
            CookieManager.getInstance().setCookie("http://www.shop.example", "session=1");
            run.click(R.id.logout_bt);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(run.settle() == root);
            // The default x fails the test unless the token is stored as an empty string rather
            // than removed.
            assertEquals("", run.app.getSharedPreferences("wmp_cn_pref", 0).getString("pref_token", "x"));
            assertEquals("", AppPrefs.getInstance().getPid());
            // The cookie set before logout must be gone too.
            assertFalse(CookieManager.getInstance().hasCookies());
            assertTrue(ProgramRun.visibleTexts(root).contains(run.app.getString(R.string.mypage_login_bt)));
        }
    }
}
