package cn.renrito.com.app.alipay.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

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
            RootFragmentActivity root = Checkout.signIn(run);
            assertSame(root, run.top());
            AppPrefs prefs = AppPrefs.getInstance();
            assertTrue(prefs.getPid(), prefs.getPid().startsWith("2088"));
            assertEquals("用户" + prefs.getPid().substring(6), prefs.getUserName());
            assertEquals("alipay", prefs.getLoginType());
            assertEquals(Integer.toHexString(prefs.getPid().hashCode()), run.app.getSharedPreferences("wmp_cn_pref", 0).getString("pref_token", ""));
            assertEquals(RootTabs.CART - 1, root.currentTab);
        }
    }
}
