/*
 * Web chrome client for the XiaoMeiShuo screen.
 */
package cn.renrito.com.app.ui.xiomeishuo;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ProgressChromeClient extends WebChromeClient {

    final XiaoMeiShuo activity;

    ProgressChromeClient(XiaoMeiShuo activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // Progress runs from 0 to 100, so only the report of a fully loaded page reaches this
        // branch.
        if (progress == 100) {
            view.getHeight();
        }
    }
}
