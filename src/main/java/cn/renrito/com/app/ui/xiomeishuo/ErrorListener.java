/*
 * Error callback for the list request. When the failure carries an HTTP response, it toasts the
 * bare status code, for example 404. Errors without a network response show nothing.
 */
package cn.renrito.com.app.ui.xiomeishuo;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.renrito.com.app.ui.common.ToastUtil;

final class ErrorListener implements Response.ErrorListener {

    final XiaoMeiShuo activity;

    ErrorListener(XiaoMeiShuo activity) {
        super();
        this.activity = activity;
    }

    public final void onErrorResponse(VolleyError response) {
        if (response.networkResponse != null) {
            ToastUtil.show(activity, "" + response.networkResponse.statusCode);
        }
    }
}
