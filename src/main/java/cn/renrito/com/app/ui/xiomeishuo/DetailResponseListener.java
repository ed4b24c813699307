/*
 * Volley success callback for the detail screen's first request. It posts a DetailLoadHtmlTask
 * carrying the HTML to the activity's scheduler.
 */
package cn.renrito.com.app.ui.xiomeishuo;

import com.android.volley.Response;

final class DetailResponseListener implements Response.Listener<String> {

    final XiaoMeiShuoDetail activity;

    DetailResponseListener(XiaoMeiShuoDetail activity) {
        super();
        this.activity = activity;
    }

    public final void onResponse(String html) {
        activity.scheduler.post(new DetailLoadHtmlTask(this, html));    }
}
