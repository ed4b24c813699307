/*
 * Shows one media URL full screen in a web view, passed in through the "extra_url" intent extra.
 * The activity owns the web view's lifecycle: it pauses and resumes it with the activity and
 * blanks and destroys it in onDestroy. Both the back key and the back button close the screen with
 * a fade-out exit transition.
 */
package cn.renrito.com.app.ui.detailView;

import android.os.Bundle;
import android.view.WindowManager;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.MediaWebView;

/* Full-screen media viewer */
public class MediaFullScreenActivity extends BaseActivity {

    private MediaWebView webView;

    /* Close the full screen mode */
    final void exitFullScreen() {
        // finishAnimated comes from BaseActivity. The transition set next has no enter animation
        // (0) and fades this screen out.
        this.finishAnimated(false);
        this.overridePendingTransition(0, R.anim.out_fade_out);
    }

    @Override public void onBackPressed() {
        // Back does the same as the on-screen back button, so the same fade-out exit is used.
        this.exitFullScreen();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Make fullscreen.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.setContentView(R.layout.activity_media_fullscreen);

        this.findViewById(R.id.back).setOnClickListener(new MediaCloseClickListener(this));

        // Load the media URL.
        this.webView = (MediaWebView) this.findViewById(R.id.media);
        // A missing "extra_url" extra gives a null URL here.
        this.webView.loadUrl(this.getIntent().getStringExtra("extra_url"));
    }

    @Override public void onDestroy() {
        super.onDestroy();
        /* Clear the web view. */
        this.webView.loadUrl("about:blank");
        // Loading about:blank first stops any playing media before the web view is destroyed.
        this.webView.destroy();
    }

    @Override public void onPause() {
        super.onPause();
        /* Pause the web view and its timers. */
        this.webView.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process, not only this
        // one, so onResume must call resumeTimers.
        this.webView.pauseTimers();
    }

    @Override public void onResume() {
        super.onResume();
        /* Resume webview. */
        this.webView.onResume();
        this.webView.resumeTimers();
    }

}
