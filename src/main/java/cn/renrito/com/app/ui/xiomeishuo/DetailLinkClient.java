/*
 * Intercepts every link tapped in the detail web view. Links containing xiaomeishuo are fetched
 * through ApiClient, cleaned by DetailLoadTask and loaded into the same view. Any other link has
 * the base address stripped, and the remainder goes to DetailViewActivity as request_data.
 */
package cn.renrito.com.app.ui.xiomeishuo;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.ui.detailView.DetailViewActivity;

final class DetailLinkClient extends WebViewClient {

    final XiaoMeiShuoDetail activity;

    DetailLinkClient(XiaoMeiShuoDetail activity) {
        super();
        this.activity = activity;
    }

    public final void onPageFinished(WebView view, String url) {

    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // Example: the base address followed by a product path leaves just that path, which opens
        // DetailViewActivity. A link equal to the base address leaves an empty string and is
        // fetched instead.
        String requestData = url.contains("xiaomeishuo") ? "" : url.replace(XiaoMeiShuoDetail.BASE_URL, "");
        if (requestData.length() == 0) {
            ApiClient.requestString(
                    url,
                    new DetailFetchListener(this, url, view),
                    new DetailFetchErrorListener(this));
        } else {
            Intent intent = new Intent(activity, DetailViewActivity.class);
            intent.putExtra("deal_id", "0");
            intent.putExtra("request_data", requestData);
            intent.putExtra("from", 0);
            activity.startActivityAnimated(intent, true);
        }
        // Returning true in both branches keeps the web view from loading the URL itself.
        return true;
    }

}
