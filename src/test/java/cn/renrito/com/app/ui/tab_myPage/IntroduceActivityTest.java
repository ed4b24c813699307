/*
 * Taps the rows of the about screen's list. Four rows each open a WebViewActivity with their
 * extra_code and then return here. The app intro row opens the introduction with extra_from 1, and
 * back closes it onto this screen.
 */
package cn.renrito.com.app.ui.tab_myPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.WebViewActivity;
import cn.renrito.com.app.ui.introduction.IntroductionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroduceActivityTest {

    @Test
    public void eachRowOpensItsPageAndTheAppIntroClosesBackHere() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            MyPage.open(run, false);
            Activity about = run.clickText("关于我们");
            assertTrue(String.valueOf(about), about instanceof IntroduceActivity);
            String[] rows = {"用户协议", "隐私政策", "关于我们", "官方微博"};
            // Codes pair with rows by position, so the second row expects 7.
            int[] codes = {1, 7, 5, 6};
            ListView list = (ListView) about.findViewById(R.id.listView);
            for (int i = 0; i < rows.length; i++) {
                // the screen's title reads as the about us row: the row is tapped in the list
                Activity page = run.clickText(list, rows[i]);
                assertTrue(rows[i], page instanceof WebViewActivity);
                assertEquals(rows[i], codes[i], page.getIntent().getIntExtra("extra_code", -1));
                page.finish();
                // Finishing the page and settling must land on this same about screen instance,
                // not on a new one.
                assertTrue(run.settle() == about);
            }
            Activity intro = run.clickText(list, "应用介绍");
            assertTrue(String.valueOf(intro), intro instanceof IntroductionActivity);
            // Reading with 0 as the default makes a missing extra fail.
            assertEquals(1, intro.getIntent().getIntExtra("extra_from", 0));
            // leaving it just closes it, back on this screen
            intro.onBackPressed();
            assertTrue(run.settle() == about);
        }
    }
}
