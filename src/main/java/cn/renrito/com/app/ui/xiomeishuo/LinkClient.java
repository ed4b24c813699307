/*
 * WebViewClient for the list page. Every navigation opens a new XiaoMeiShuoDetail with the URL as
 * extra_url. Returning true keeps the list web view on the list.
 */
package cn.renrito.com.app.ui.xiomeishuo;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class LinkClient extends WebViewClient {

    final XiaoMeiShuo activity;

    LinkClient(XiaoMeiShuo activity) {
        super();
        this.activity = activity;
    }

    public final void onPageFinished(WebView view, String url) {

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intent intent = new Intent(activity, XiaoMeiShuoDetail.class);
        intent.putExtra("extra_url", url);
        activity.startActivityAnimated(intent, true);
        return true;
    }
}
