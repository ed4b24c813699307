/*
 * Walk-through screen: a ViewPager of introduction pages with a circle indicator, opened and
 * closed with fade transitions. A back press or the last page's enter button calls exitIntro to
 * leave. Time on the screen is reported to StatService between onResume and onPause.
 */
package global.wemakeprice.com.ui.introduction;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.renrito.com.app.R;

import com.baidu.mobstat.StatService;

import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.basemodule.ApiConfig;
import global.wemakeprice.com.basemodule.view.CirclePageIndicator;
import global.wemakeprice.com.ui.root.RootLauncher;

public class IntroductionActivity extends BaseActivity {

    @BindView(R.id.pager)
    ViewPager mPager;

    @BindView(R.id.indicator)
    CirclePageIndicator mIndicator;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_introduction;
    }

    @Override
    public void finish() {
        super.finish();
        // Applying the fade in finish gives every exit, including the one through exitIntro, the
        // same transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public final void exitIntro() {

        // An extra_from of 0, or no extra at all, takes the first-run path: the first-time flag is
        // stored as false and the root screen is launched. Any other value only finishes this
        // screen.
        if (getIntent().getIntExtra("extra_from", 0) == 0) {
            SharedPreferences.Editor editor = ApiConfig.getInstance().edit();
            editor.putBoolean("pref_is_first_time_exe", false);
            // commit writes synchronously, so the flag is saved before the next screen starts.
            editor.commit();

            new RootLauncher();
            RootLauncher.launch(getActivity());
        }

        finish();
    }

    @Override
    public void onBackPressed() {
        exitIntro();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A limit of 5 covers all five pages, so none is destroyed and re-inflated while swiping.
        mPager.setOffscreenPageLimit(5);
        mPager.setAdapter(new IntroductionAdapter(getActivity()));
        mIndicator.setViewPager(mPager);
        mIndicator.setCurrentItem(0);

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "app");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "app");
    }


}
