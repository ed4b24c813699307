/*
 * Receives the HTML of a link followed inside the detail page. It keeps that link's URL and its
 * target web view so DetailLoadTask can clean the markup and load it there.
 */
package cn.renrito.com.app.ui.xiomeishuo;

import android.webkit.WebView;

import com.android.volley.Response;

final class DetailFetchListener implements Response.Listener<String> {

    final DetailLinkClient outer;
    final String url;
    final WebView view;

    DetailFetchListener(DetailLinkClient outer, String url, WebView view) {
        super();
        this.outer = outer;
        this.url = url;
        this.view = view;
    }

    public final void onResponse(String html) {
        // The cleanup is posted to the activity's scheduler instead of running inside the Volley
        // callback.
        outer.activity.scheduler.post(new DetailLoadTask(this, html));    }
}
