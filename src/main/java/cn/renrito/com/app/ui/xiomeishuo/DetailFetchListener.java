package cn.renrito.com.app.ui.xiomeishuo;

import android.webkit.WebView;

import com.a.a.w;

final class DetailFetchListener implements w {

    final DetailLinkClient outer;
    final String url;
    final WebView view;

    DetailFetchListener(DetailLinkClient outer, String url, WebView view) {
        super();
        this.outer = outer;
        this.url = url;
        this.view = view;
    }

    public final void a(Object response) {
        String html = (String) response;
        outer.activity.scheduler.post(new DetailLoadTask(this, html));    }
}
