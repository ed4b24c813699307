/*
 * Splash screen that, on resume, runs a version check or an event-page fetch and then moves on
 * through handler messages. The network callbacks end by sending message 2 to fade the progress
 * view and, 1000 ms later, message 1 or 0 to open the introduction or the main route. Leaving
 * takes two back presses within two seconds, and the second press also cancels pending requests
 * and navigation messages.
 */
package cn.renrito.com.app.ui.intro;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.animation.AlphaAnimation;
import android.widget.Toast;

import cn.renrito.com.app.R;
import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.api.NetworkManager;
import cn.renrito.com.app.api.UpdateListener;
import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.ui.common.ActivityHandler;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.MessageCallback;
import cn.renrito.com.app.ui.introduction.IntroductionActivity;
import cn.renrito.com.app.ui.root.LaunchRouter;
import cn.renrito.com.app.ui.update.UpdateLauncher;

public class IntroActivity extends BaseActivity implements MessageCallback {

    private final int splashDelayMs = 1000;
    /**
     * Set by the first back press and cleared by ExitFlagResetter 2000 ms later; onBackPressed
     * reads it to decide whether to exit.
     */
    boolean exitPending = false;

    private IntroProgress progressView;

    /**
     * Shared with the callback classes, which post the message codes below to it.
     */
    ActivityHandler handler;

    /**
     * The callbacks send these codes as literal numbers, so the values must stay 0, 1 and 2.
     */
    private final int msgGoMain = 0;
    private final int msgGoIntroduction = 1;
    private final int msgFadeOut = 2;

    private UpdateListener updateCallback;
    private ApiErrorListener serverCallback;

    private ApiClient apiClient;

    public IntroActivity() {
        this.handler = new ActivityHandler(this);
        updateCallback = new UpdateCheckCallback(this);
        serverCallback = new ServerListCallback(this);
    }

    // EFFECTS: request string w/ event-url callbacks, store extra url
    final void fetchEventUrl() {
        ApiClient.requestString("http://mall.example/app-main-event",
                new EventUrlCallback(this), new EventUrlErrorCallback(this));
    }

    // EFFECTS: operate handler message
    @Override
    public final void handleMessage(final Message msg) {
        new LaunchRouter();
        switch (msg.what) {
            case msgGoMain:
                progressView.stopProgress();
                LaunchRouter.routeLaunch(this);
                break;
            case msgGoIntroduction:
                progressView.stopProgress();
                Intent intent = new Intent(this, IntroductionActivity.class);
                // Value 0 makes IntroductionActivity mark the first run done and route on when the
                // user leaves it.
                intent.putExtra("extra_from", 0);
                startActivityAnimated(intent, true);
                finishAnimated(false);
                break;
            case msgFadeOut:
                // Fades the progress view from opaque to transparent over 1100 ms, and fill-after
                // keeps it hidden; the callbacks schedule navigation 1000 ms after this message.
                AlphaAnimation alphaAnim = new AlphaAnimation(1, 0);
                alphaAnim.setDuration(1100);
                alphaAnim.setFillAfter(true);
                progressView.startAnimation(alphaAnim);
                break;
        }
    }

    // EFFECTS: if called 2 times in 2 seconds, finish this activity
    @Override
    public void onBackPressed() {
        if (exitPending) {
            NetworkManager.getInstance().cancelAll();
            // Drops the delayed navigation messages so they cannot start another screen after this
            // one finishes.
            this.handler.removeMessages(msgGoIntroduction);
            this.handler.removeMessages(msgGoMain);
            finishAnimated(false);
        } else {
            exitPending = true;
            Toast.makeText(this, getString(R.string.back_pressed_exit), Toast.LENGTH_SHORT)
                    .show();
            // Re-arms the prompt, so a second press more than two seconds later only shows the
            // toast again.
            scheduler.postDelayed(new ExitFlagResetter(this), 2000);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity finishes without
        // setting up its layout.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finishAnimated(false);
        } else {
            setContentView(R.layout.activity_intro);
            // set progress view
            progressView = (IntroProgress) findViewById(R.id.progress);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnimationDrawable anim = (AnimationDrawable) progressView.getBackground();
        anim.start();
        apiClient = new ApiClient();
        // If the force-update pref is set, the version check runs. Otherwise a set
        // UpdateLauncher.fromIntro skips straight to the event fetch, and if neither holds the
        // version check runs.
        if (AppPrefs.getInstance().context.getSharedPreferences("wmp_cn_pref",
                Context.MODE_PRIVATE).getBoolean("pref_force_update", false)) {
            apiClient.getCategories(updateCallback, serverCallback);
        } else if (UpdateLauncher.fromIntro) {
            fetchEventUrl();
        } else {
            apiClient.getCategories(updateCallback, serverCallback);
        }
    }
}
