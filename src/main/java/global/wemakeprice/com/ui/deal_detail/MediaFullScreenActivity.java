/*
 * Shows a media page full screen in a MediaWebView that loads the URL from the extra_url intent
 * extra. The web view is paused, resumed and torn down in step with the activity lifecycle. The
 * back key and the back view both finish with a fade-out.
 */
package global.wemakeprice.com.ui.deal_detail;

import android.os.Bundle;
import android.view.View;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.basemodule.view.MediaWebView;

/**
 * class : Media
 */
public class MediaFullScreenActivity extends BaseActivity {

    private MediaWebView webView;

    final void exitWithFade() {
        finish();
        overridePendingTransition(0, R.anim.out_fade_out);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_media_fullscreen;
    }

    @Override
    public void onBackPressed() {
        exitWithFade();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, which hides the status bar.
        getWindow().setFlags(1024, 1024);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                exitWithFade();
            }
        });
        this.webView = (MediaWebView) findViewById(R.id.media);
        this.webView.loadUrl(getIntent().getStringExtra("extra_url"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Switches to a blank page before destroy so that the media page is unloaded first.
        this.webView.loadUrl("about:blank");
        this.webView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.webView.onPause();
        // pauseTimers acts on every WebView in the process, not just this one, and resumeTimers in
        // onResume restores them.
        this.webView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.webView.onResume();
        this.webView.resumeTimers();
    }
}
