/*
 * List screen that shows a cleaned copy of a remote page in a web view. onCreate requests LIST_URL
 * as a string through ApiClient. HtmlResponseListener then posts LoadHtmlTask, which strips page
 * parts and loads the result, while ErrorListener toasts the status code. Taps in the page go
 * through LinkClient to XiaoMeiShuoDetail. The progress bar appears at start and a task hides it
 * after five seconds, whatever the load state. StatService page timing follows onResume and
 * onPause.
 */
package cn.renrito.com.app.ui.xiomeishuo;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import cn.renrito.com.app.R;
import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.CommonProgressV1;
import cn.renrito.com.app.ui.common.MediaWebView;

import com.baidu.mobstat.StatService;

public class XiaoMeiShuo extends BaseActivity {

    private static String BASE_URL = "http://mall.example/";
    /**
     * Used both as the request target and as the base URL when the cleaned HTML is loaded.
     */
    static final String LIST_URL = XiaoMeiShuo.BASE_URL+"xiaomeishuo?banner=event_android";

    MediaWebView webView;
    CommonProgressV1 progressBar;

    /**
     * Written by LoadHtmlTask; it stays null until the first response has been processed.
     */
    String html;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The header is hidden in landscape and shown again in portrait. Any other orientation
        // value leaves it unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            findViewById(R.id.header).setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            findViewById(R.id.header).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiaomeishuo);

        webView = (MediaWebView) findViewById(R.id.webView);

        new ApiClient();
        // HTML from this request reaches the web view only through the posted LoadHtmlTask, which
        // loads it after the clients below are attached.
        ApiClient.requestString(LIST_URL, new HtmlResponseListener(this), new ErrorListener(this));
        webView.setWebViewClient(new LinkClient(this));
        webView.setWebChromeClient(new ProgressChromeClient(this));

        progressBar = (CommonProgressV1) findViewById(R.id.progress);
        progressBar.show(true);
        // The bar is hidden after 5 × 1000 = 5000 ms, whatever state the request is in.
        scheduler.postDelayed(new HideProgressTask(this), 5*1000);

        findViewById(R.id.back_arrow).setOnClickListener(new FinishClickListener(this));
        // This screen uses the same layout as XiaoMeiShuoDetail but hides the share button.
        findViewById(R.id.share_bt).setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        // The page name here differs from the detail screen's, so StatService times the two
        // screens separately.
        StatService.onPageEnd(this, "xiaomeishuo");
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        StatService.onPageStart(this, "xiaomeishuo");
    }
}
