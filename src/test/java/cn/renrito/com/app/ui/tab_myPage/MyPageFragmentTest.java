/*
 * Checks the my page tab in both session states. Signed out, it lists recent views but not
 * purchase history, and its login entry opens AlipayLogin. Signed in, it shows the stored user
 * name, opens each menu screen and settings and comes back from them. Tapping the number shown
 * copies it to the clipboard.
 */
package cn.renrito.com.app.ui.tab_myPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.alipay.login.AlipayLogin;
import cn.renrito.com.app.ui.purchaseHistory.PurchaseHistoryActivity;
import cn.renrito.com.app.ui.root.RootFragmentActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyPageFragmentTest {

    @Test
    public void signedOutTheMenuOffersLoginInsteadOfTheHistory() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            MyPage.open(run, false);
            List<String> texts = ProgramRun.visibleTexts(run.top());
            assertFalse(texts.toString(), texts.contains("购买记录"));
            assertTrue(texts.toString(), texts.contains("最近浏览"));
            assertTrue(run.clickText("登录") instanceof AlipayLogin);
        }
    }

    @Test
    public void signedInTheMenuShowsTheAccountAndOpensEachScreen() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            RootFragmentActivity root = MyPage.open(run, true);
            // The name is the one MyPage.open stores with the session.
            assertTrue(ProgramRun.visibleTexts(root).toString(), ProgramRun.visibleTexts(root).contains("小明"));
            String[] rows = {"购买记录", "最近浏览", "客服中心", "关于我们"};
            Class<?>[] screens = {PurchaseHistoryActivity.class, RecentActivity.class, CsActivity.class, IntroduceActivity.class};
            for (int i = 0; i < rows.length; i++) {
                Activity screen = run.clickText(rows[i]);
                // The screen class must match exactly; a subclass would fail.
                assertEquals(rows[i], screens[i], screen.getClass());
                screen.onBackPressed();
                // Back on each screen must return to the same root instance.
                assertTrue(run.settle() == root);
            }
            root.findViewById(R.id.settingBt).performClick();
            assertTrue(run.settle() instanceof SettingActivity);
            run.top().onBackPressed();
            run.settle();

            // Tapping the shown number copies that same text to the clipboard.
            run.clickText("800000000");
            ClipboardManager clipboard = (ClipboardManager) run.app.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("800000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }
    }
}
