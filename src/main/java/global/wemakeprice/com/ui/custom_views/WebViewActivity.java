/*
 * Shows one of several fixed web pages in a CustomWebView, chosen by the integer extra
 * "extra_code", with a matching title. While the page is in the foreground, Baidu page statistics
 * are recorded under pageName: onResume starts the page record and onPause ends it. The two client
 * classes hide the progress bar when loading finishes.
 */
package global.wemakeprice.com.ui.custom_views;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.renrito.com.app.R;

import com.baidu.mobstat.StatService;

import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.basemodule.view.CommonProgressV1;
import global.wemakeprice.com.basemodule.view.CustomWebView;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.webview) CustomWebView mWebview;
    @BindView(R.id.progress) CommonProgressV1 mProgressBar;
    /**
     * Starts empty, and onCreate always replaces it before onResume reads it.
     */
    private String pageName = "";

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_webview;
    }

    @OnClick(R.id.back_arrow)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The spinner shows before any load starts; WebViewChromeClient hides it.
        mProgressBar.show(true);
        // Without any extras the code is -1 and the default page loads. With extras but no
        // "extra_code", Bundle.getInt returns 0, so the FAQ page is chosen.
        final int code = getIntent().getExtras() != null ? getIntent().getExtras().getInt("extra_code") : -1;
        switch (code) {
            case 7:
                mTitle.setText(getResources().getString(R.string.introduce_policy));
                mWebview.loadUrl("http://cn.dealstore.example/app-privacy-policy");
                pageName = "privacy";
                break;
            case 1:
                mTitle.setText(getResources().getString(R.string.introduce_agreement));
                mWebview.loadUrl("http://cn.dealstore.example/app-agreement");
                pageName = "agreement";
                break;
            case 0:
                mWebview.loadUrl("http://cn.dealstore.example/app-customer-faq");
                mTitle.setText(getResources().getString(R.string.cs_faq));
                pageName = "faq";
                break;
            case 4:
                mTitle.setText(getResources().getString(R.string.cs_2));
                mWebview.loadUrl("http://cn.dealstore.example/app-customer-guide");
                pageName = "delivery";
                break;
            case 5:
                mTitle.setText(getResources().getString(R.string.introduce_wmp));
                mWebview.loadUrl("http://cn.dealstore.example/app-about-us");
                pageName = "aboutWeb";
                break;
            case 6:
                mTitle.setText(getResources().getString(R.string.introduce_weibo));
                mWebview.loadUrl("http://www.weibo.com/dealstore");
                pageName = "weibo";
                break;
            // Covers -1 and every code not listed above, such as 2 or 3.
            default:
                mTitle.setText(getResources().getString(R.string.app_name));
                mWebview.loadUrl("http://cn.dealstore.example");
                pageName = "cnSite";
                break;
        }

        // Both clients get this activity so they can reach mProgressBar.
        mWebview.setWebViewClient(new WebPageClient(this));
        mWebview.setWebChromeClient(new WebViewChromeClient(this));

    }

    @Override
    public void onPause(){
        super.onPause();

        // Uses the same pageName as onResume, so each start is closed under its own name.
        StatService.onPageEnd(this, pageName);
    }

    @Override
    public void onResume(){
        super.onResume();

        StatService.onPageStart(this, pageName);
    }
}
