/*
 * Splash screen that plays the IntroProgress animation and hands control to an IntroPresenterImpl.
 * It offers stopProgress and fadeOutProgress as IntroView callbacks and forwards back presses to
 * the presenter. If the activity is only brought to the front of an existing task, it closes at
 * once instead of running the intro again.
 */
package global.wemakeprice.com.ui.intro;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;

import butterknife.BindView;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.BaseActivity;

public class IntroActivity extends BaseActivity implements IntroView {

    @BindView(R.id.progress)
    IntroProgress mProgress;


    private IntroPresenter presenter;
    /**
     * 레이아웃 리소스 ID를 반환
     */
    @Override
    protected final int getLayoutId() {
        return R.layout.activity_intro;
    }


    /**
     * 로딩 애니메이션을 멈춤
     */
    @Override
    public final void stopProgress() {
        ((AnimationDrawable) mProgress.getBackground()).stop();
    }

    /**
     * 로딩 표시를 페이드 아웃
     */
    @Override
    public final void fadeOutProgress() {
        // Fades from fully opaque to transparent over 1100 ms. fillAfter keeps the view
        // transparent once the animation ends instead of snapping back to opaque.
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(1100);
        animation.setFillAfter(true);
        mProgress.startAnimation(animation);
    }

    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if ( (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // 이미 실행 중인 상태에서 앞으로 불려온 경우 인트로를 다시 진행하지 않음
            closeActivity();
        }else {
            presenter = new IntroPresenterImpl(this);
            ((AnimationDrawable) mProgress.getBackground()).start();
            presenter.start();
        }
    }
}
