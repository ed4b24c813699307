/*
 * Checks the signed-in customer service screen. Each of two page rows opens a WebViewActivity with
 * its extra_code, and finishing that page returns to the same screen. Each of five category
 * buttons starts an ACTION_SEND mail to the app's support address, with the category in brackets
 * as subject and a prefilled body for some categories.
 */
package cn.renrito.com.app.ui.tab_myPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CsActivityTest {

    @Test
    public void customerServiceOpensItsPagesAndMailsEachCategory() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            MyPage.open(run, true);
            Activity cs = run.clickText("客服中心");
            String[] pages = {"常见问题", "配送政策"};
            int[] codes = {0, 4};
            for (int i = 0; i < pages.length; i++) {
                Activity page = run.clickText(pages[i]);
                assertTrue(pages[i], page instanceof WebViewActivity);
                // Reading with -1 as the default makes a missing extra fail against the expected 0
                // and 4.
                assertEquals(pages[i], codes[i], page.getIntent().getIntExtra("extra_code", -1));
                page.finish();
                assertTrue(run.settle() == cs);
            }

            // The software error body starts with the device's maker, model and Android release
            // from Build, followed by a fixed suffix.
            String device = Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE + " 1.2.0 yingyongbao";
            // A null body means the mail must carry no EXTRA_TEXT at all.
            String[][] mails = {
                {"软件错误", "设备信息: " + device + "\n请描述您遇到的问题:\n"},
                {"配送咨询", "订单号:\n问题描述:\n"},
                {"退换货咨询", "订单号:\n问题描述:\n"},
                {"商品咨询", null},
                {"其他咨询", null},
            };
            int[] ids = {R.id.cs_sw_error, R.id.cs_delivery, R.id.cs_refund, R.id.cs_ask, R.id.cs_etc};
            for (int i = 0; i < ids.length; i++) {
                String[] mail = mails[i];
                // no settle: the mail app is not a screen of the program
                cs.findViewById(ids[i]).performClick();
                Intent send = shadowOf(run.app).getNextStartedActivity();
                assertEquals(Intent.ACTION_SEND, send.getAction());
                assertEquals(cs.getString(R.string.cn_email_addr), send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
                assertEquals("[" + mail[0] + "]", send.getStringExtra(Intent.EXTRA_SUBJECT));
                assertEquals(mail[0], mail[1], send.getStringExtra(Intent.EXTRA_TEXT));
                // Sending a mail leaves the customer service screen open.
                assertFalse(cs.isFinishing());
            }
        }
    }
}
