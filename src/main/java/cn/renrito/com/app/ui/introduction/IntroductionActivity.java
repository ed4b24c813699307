/*
 * Shows the swipeable introduction pages with a circle indicator and decides what leaving them
 * means. Both the enter button and the back key call e(), which reads extra_from. A value of 0,
 * which is also the default when the extra is absent, records that the first run is over and
 * routes on. A value of 1 just closes with a fade-out, and any other value does nothing.
 */
package cn.renrito.com.app.ui.introduction;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import cn.renrito.com.app.R;
import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.root.LaunchRouter;

import com.baidu.mobstat.StatService;
import com.viewpagerindicator.CirclePageIndicator;

public class IntroductionActivity extends BaseActivity {

    // EFFECTS: if extra_from is 0, store first execution done in pref storage and go to main,
    // if extra_from is 1, finish activity
    public final void e() {
        if (getIntent().getIntExtra("extra_from", 0) == 0) {
            SharedPreferences.Editor prefEditor = AppPrefs.getInstance().openEditor();
            prefEditor.putBoolean("pref_is_first_time_exe", false);
            // commit writes synchronously, so the flag is stored before routing away.
            prefEditor.commit();

            new LaunchRouter();
            LaunchRouter.routeLaunch(this);
        } else if (getIntent().getIntExtra("extra_from", 0) == 1) {
            finishAnimated(false);
            overridePendingTransition(0, R.anim.out_fade_out);
        }
    }

    // EFFECTS: same as enter button
    @Override
    public void onBackPressed() {
        e();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // A limit of 5 keeps all five of the adapter's pages alive once created.
        pager.setOffscreenPageLimit(5);
        pager.setAdapter(new IntroPagerAdapter(this));

        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);

        // set indicator as pager
        indicator.setViewPager(pager);

        indicator.setCurrentItem(0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same page name.
        StatService.onPageEnd(this, "app");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "app");
    }
}
