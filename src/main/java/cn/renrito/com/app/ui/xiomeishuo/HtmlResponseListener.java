/*
 * Volley success callback for the list page request. It hands the HTML to a LoadHtmlTask posted on
 * the activity's scheduler.
 */
package cn.renrito.com.app.ui.xiomeishuo;

import com.android.volley.Response;

final class HtmlResponseListener implements Response.Listener<String> {

    final XiaoMeiShuo activity;

    HtmlResponseListener(XiaoMeiShuo activity) {
        super();
        this.activity = activity;
    }

    public final void onResponse(String html) {
        activity.scheduler.post(new LoadHtmlTask(this, html));    }
}
