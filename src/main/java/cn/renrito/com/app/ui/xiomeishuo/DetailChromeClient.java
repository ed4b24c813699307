/*
 * Chrome client for the detail screen's web view. It overrides only the progress callback and acts
 * only when progress reaches 100.
 */
package cn.renrito.com.app.ui.xiomeishuo;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class DetailChromeClient extends WebChromeClient {

    final XiaoMeiShuoDetail activity;

    DetailChromeClient(XiaoMeiShuoDetail activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        if (progress == 100) {
            view.getHeight();
        }
    }
}
