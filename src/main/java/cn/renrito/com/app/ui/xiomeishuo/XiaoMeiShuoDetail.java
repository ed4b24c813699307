/*
 * Detail screen that loads the page passed as extra_url, cleans it and shows it in a web view.
 * onCreate stores the URL in currentUrl and requests it. DetailResponseListener posts
 * DetailLoadHtmlTask, which writes the cleaned HTML to html and loads it. Link taps go through
 * DetailLinkClient, which either fetches the page into this same view or opens DetailViewActivity.
 * The progress bar hides after five seconds, and StatService timing follows onResume and onPause.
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

public class XiaoMeiShuoDetail extends BaseActivity {

    /**
     * Package-visible so DetailLinkClient can strip it from tapped links to build request_data.
     */
    static String BASE_URL = "http://mall.example/";
    private ApiClient apiClient;
    MediaWebView webView;
    CommonProgressV1 progressBar;

    String html;
    /**
     * Starts empty, then onCreate replaces it with the extra_url extra, which is null if the extra
     * is absent. DetailLoadTask compares fetched URLs against it.
     */
    String currentUrl = "";

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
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

        apiClient = new ApiClient();
        currentUrl = getIntent().getStringExtra("extra_url");
        webView = (MediaWebView) findViewById(R.id.webView);

        // currentUrl is the request target here and later the base URL for the cleaned page.
        ApiClient.requestString(currentUrl, new DetailResponseListener(this), new DetailErrorListener(this));
        webView.setWebViewClient(new DetailLinkClient(this));
        webView.setWebChromeClient(new DetailChromeClient(this));

        progressBar = (CommonProgressV1) findViewById(R.id.progress);
        progressBar.show(true);
        // The bar is hidden after 5 × 1000 = 5000 ms, even if the request has not finished.
        scheduler.postDelayed(new DetailHideProgressTask(this), 5*1000);

        findViewById(R.id.back_arrow).setOnClickListener(new DetailFinishClickListener(this));
        // Unlike on the list screen, the share button stays visible here and gets a
        // DetailShareClickListener.
        findViewById(R.id.share_bt).setOnClickListener(new DetailShareClickListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        StatService.onPageEnd(this, "xiaomeishuo_detail");
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        StatService.onPageStart(this, "xiaomeishuo_detail");
    }
}
