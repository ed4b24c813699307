package cn.renrito.com.app.ui.home;

import android.app.Activity;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.ui.item_list_layout.ItemListLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void a() throws Exception { explore(); }
    @Test
    public void b() throws Exception { explore(); }

    void explore() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            run.app.getSharedPreferences("wmp_cn_pref", 0).edit().putBoolean("pref_is_first_time_exe", false).commit();
            Activity top = run.launch();
            HomeFragment home = (HomeFragment) TabFragmentProvider.getInstance().getFragment(0);
            System.out.println("TOP " + top + " home act " + home.getActivity());
            for (Object o : home.itemViews) {
                ItemListLayout l = (ItemListLayout) o;
                System.out.println("PAGE " + l.getGnbName() + " count=" + l.adapter.getCount());
            }
            System.out.println("TEXTS " + ProgramRun.visibleTexts(top));
        }
    }
}
