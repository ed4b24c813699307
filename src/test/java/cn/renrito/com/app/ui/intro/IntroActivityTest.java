/*
 * Follows the start from the launcher, recording each screen shown through run.onScreen. The first
 * run goes from the splash (IntroActivity) to a five-page introduction, then to a root that shows
 * the server's category titles and the four tab labels. Later runs go straight to the root. Back
 * pressed twice on the splash exits, and a forced status brings up an alert whose button stops the
 * program. A VIEW link works both on a cold start and while the program runs. serverCategoryTitles
 * reads the categories from the server directly, so the expected titles follow its answer.
 */
package cn.renrito.com.app.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.introduction.IntroductionActivity;
import cn.renrito.com.app.ui.root.RootFragmentActivity;

import global.wemakeprice.com.urlScheme.UrlSchemeHandler;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start from the launcher: splash, version check, first-run introduction, root. */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @Test
    public void firstRunShowsTheIntroductionThenTheRootWithTheServersCategories() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            List<Activity> seen = new ArrayList<>();
            // onScreen gets each activity as it appears, so seen keeps the order of screens, while
            // launch returns only the last one.
            run.onScreen = seen::add;
            Activity top = run.launch();
            assertTrue(seen.get(0) instanceof IntroActivity);
            assertTrue(top instanceof IntroductionActivity);
            assertEquals(5, ((ViewPager) top.findViewById(R.id.pager)).getAdapter().getCount());

            // Enter leaves the introduction; click returns the screen on top once things settle.
            Activity root = run.click(R.id.enter_bt);
            assertTrue(root instanceof RootFragmentActivity);
            // The default passed is true, so false here means the code wrote the flag.
            assertFalse(run.app.getSharedPreferences("wmp_cn_pref", 0).getBoolean("pref_is_first_time_exe", true));
            List<String> texts = ProgramRun.visibleTexts(root);
            assertTrue(texts.toString(), texts.containsAll(serverCategoryTitles()));
            for (int label : new int[] {R.string.tab_home, R.string.tab_search, R.string.tab_cart, R.string.tab_mypage}) {
                assertTrue(texts.contains(root.getString(label)));
            }
        }
    }

    @Test
    public void laterRunsGoStraightToTheRoot() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            run.app.getSharedPreferences("wmp_cn_pref", 0).edit().putBoolean("pref_is_first_time_exe", false).commit();
            List<Activity> seen = new ArrayList<>();
            run.onScreen = seen::add;
            Activity root = run.launch();
            assertTrue(root instanceof RootFragmentActivity);
            assertEquals(1, seen.size());
            assertTrue(ProgramRun.visibleTexts(root).containsAll(serverCategoryTitles()));
        }
    }

    @Test
    public void backTwiceOnTheSplashExitsBeforeItRoutesOn() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            Intent launcher = run.app.getPackageManager().getLaunchIntentForPackage(run.app.getPackageName());
            // the stand-in holds its answer while the test has its lock: the splash stays up
            synchronized (run.server) {
                Activity splash = run.open(launcher);
                // The first back only arms the exit and leaves the splash running; the second
                // finishes it.
                splash.onBackPressed();
                assertFalse(splash.isFinishing());
                splash.onBackPressed();
                assertTrue(splash.isFinishing());
            }
            // A null from settle means no screen is left.
            assertNull(run.settle());
        }
    }

    @Test
    public void anUnsupportedDeviceGetsTheAlertAndTheProgramStops() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            // Every request is answered with status 800, which the splash shows as the
            // unsupported-device alert checked below.
            run.server.forcedStatus = 800;
            Activity splash = run.launch();
            assertTrue(splash instanceof IntroActivity);
            AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(alert.isShowing());
            assertEquals(splash.getString(R.string.status_code_no_suppor_device),
                    ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
            // The positive button stops the program, so no screen remains.
            alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertNull(run.settle());
        }
    }

    @Test
    public void aLinkStartsTheSplashOnAColdStartAndBringsTheRunningAppForward() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            run.app.getSharedPreferences("wmp_cn_pref", 0).edit().putBoolean("pref_is_first_time_exe", false).commit();
            List<Activity> seen = new ArrayList<>();
            run.onScreen = seen::add;
            // On a cold start the link's handler comes first, then the splash, and the program
            // settles on the root.
            run.open(link(run));
            Activity root = run.settle();
            assertTrue(String.valueOf(root), root instanceof RootFragmentActivity);
            assertTrue(seen.get(0) instanceof UrlSchemeHandler);
            assertTrue(seen.get(1) instanceof IntroActivity);

            seen.clear();
            run.open(link(run));
            // While the program runs, the same root instance comes back; the splash it passes
            // through is already finishing, so no second root is made.
            assertSame(root, run.settle());
            assertTrue(seen.get(1) instanceof UrlSchemeHandler);
            assertTrue(seen.get(2).isFinishing() && seen.get(2) instanceof IntroActivity);
        }
    }

    /** A link's VIEW intent, resolved as the host resolves it through the manifest. */
    private static Intent link(ProgramRun run) {
        Intent view = new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(run.app.getPackageName());
        // resolveActivity matches the intent against the manifest's filters; it returns null and
        // this line throws if nothing matches.
        ActivityInfo target = run.app.getPackageManager().resolveActivity(view, 0).activityInfo;
        // An explicit component makes run.open start exactly the activity that was resolved.
        return view.setClassName(target.packageName, target.name);
    }

    static List<String> serverCategoryTitles() throws Exception {
        // Reads the whole body as UTF-8 and expects a JSON object whose "data" array holds entries
        // with a "title".
        String body = new String(new URL("http://cn-api.shop.example:7000/categories").openStream().readAllBytes(), StandardCharsets.UTF_8);
        JSONArray data = new JSONObject(body).getJSONArray("data");
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            titles.add(data.getJSONObject(i).getString("title"));
        }
        return titles;
    }
}
