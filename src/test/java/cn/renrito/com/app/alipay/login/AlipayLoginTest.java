/*
 * Drives the Alipay sign-in screen through a whole ProgramRun. One test signs in with Checkout's
 * helper and checks what ends up in AppPrefs and in the shared preferences. The other has the
 * server refuse sign-in, then checks that the user stays logged out and that the back arrow
 * returns to the home tab. Each test opens its own run in try-with-resources, so its screens and
 * server end with it.
 */
package cn.renrito.com.app.alipay.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.payment.Checkout;
import cn.renrito.com.app.ui.root.RootFragmentActivity;
import cn.renrito.com.app.ui.root.RootTabs;
import cn.renrito.com.app.util.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlipayLoginTest {

    @Test
    public void signInFromTheCartTabStoresTheUserAndOpensTheCart() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            // Checkout.signIn leaves the run on the root screen, and assertSame proves no other
            // screen remains above it.
            RootFragmentActivity root = Checkout.signIn(run);
            assertSame(root, run.top());
            AppPrefs prefs = AppPrefs.getInstance();
            // The pid is passed as the failure message, so a wrong prefix shows the actual value.
            assertTrue(prefs.getPid(), prefs.getPid().startsWith("2088"));
            // The expected user name is the fixed prefix followed by the pid from its seventh
            // character on (substring(6)).
            assertEquals("用户" + prefs.getPid().substring(6), prefs.getUserName());
            assertEquals("alipay", prefs.getLoginType());
            // The stored token must equal the hex form of the pid's String.hashCode. The ""
            // default makes a missing token fail the comparison rather than throw.
            assertEquals(Integer.toHexString(prefs.getPid().hashCode()), run.app.getSharedPreferences("wmp_cn_pref", 0).getString("pref_token", ""));
            // currentTab counts one below the RootTabs constant of the same tab.
            assertEquals(RootTabs.CART - 1, root.currentTab);
        }
    }

    @Test
    public void refusedSignInStaysLoggedOutAndCloseGoesBack() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            // Set before launch, so every sign-in the server answers is refused.
            run.server.signInAccepts = false;
            // With the first-run flag cleared, launch settles on the root screen rather than the
            // introduction, which the cast relies on.
            run.app.getSharedPreferences("wmp_cn_pref", 0).edit().putBoolean("pref_is_first_time_exe", false).commit();
            RootFragmentActivity root = (RootFragmentActivity) run.launch();
            // The third bottom-menu cell, tapped while logged out, starts the sign-in screen, and
            // settle follows that start.
            root.findViewById(R.id.bottom_menu_layout_cell3).performClick();
            AlipayLogin login = (AlipayLogin) run.settle();
            // The server's redirects end on a callback marked is_success=F.
            String last = run.browse((WebView) login.findViewById(R.id.webView));
            assertTrue(last, last.contains("/moauth/alipay/callback?is_success=F"));
            // The refused callback leaves the login screen on top.
            assertSame(login, run.settle());
            // a callback that carries no result at all (a cancelled sign-in) is refused the same way
            WebView web = (WebView) login.findViewById(R.id.webView);
            // Removing everything from "?" on gives the bare callback, which goes straight to the
            // client without browse.
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, last.replaceFirst("\\?.*", ""));
            assertSame(login, run.settle());
            assertEquals("", AppPrefs.getInstance().getPid());
            assertEquals("", AppPrefs.getInstance().getUserName());
            login.findViewById(R.id.back_arrow).performClick();
            // The back arrow closes the login screen, and the root screen falls back to the home
            // tab.
            assertSame(root, run.settle());
            assertEquals(RootTabs.HOME - 1, root.currentTab);
        }
    }
}
