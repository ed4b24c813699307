package cn.renrito.com.app.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.tab_myPage.MyPage;
import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.util2.PermissionList;

import com.baidu.android.pushservice.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void theRootStartsPushWithThePermissionsGrantedAndTheSettingSwitchesItOff() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            PushManager.stopWork(run.app);
            shadowOf(run.app).grantPermissions(new PermissionList().permissions);
            run.app.getSharedPreferences("wmp_cn_pref", 0).edit().putInt("pref_badge_count", 3).commit();
            MyPage.open(run, false);
            assertTrue(PushManager.isPushEnabled(run.app));

            run.click(R.id.settingBt);
            run.clickText(run.app.getString(R.string.push_on));
            assertFalse(AppPrefs.getInstance().isPush());
            assertFalse(PushManager.isPushEnabled(run.app));
            assertEquals(0, AppPrefs.getInstance().getBadgeCount());
            run.clickText(run.app.getString(R.string.push_off));
            assertTrue(AppPrefs.getInstance().isPush());
        }
    }
}
