/*
 * Volley error callback for the detail screen's first request. It does nothing, so on failure the
 * web view gets no HTML and the progress bar waits for the five-second hide task.
 */
package cn.renrito.com.app.ui.xiomeishuo;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class DetailErrorListener implements Response.ErrorListener {

    final XiaoMeiShuoDetail activity;

    DetailErrorListener(XiaoMeiShuoDetail activity) {
        super();
        this.activity = activity;
    }

    public final void onErrorResponse(VolleyError response) {
    }
}
