/*
 * Error callback for pages fetched from links inside the detail web view. It ignores failures, so
 * the view keeps whatever it already shows.
 */
package cn.renrito.com.app.ui.xiomeishuo;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class DetailFetchErrorListener implements Response.ErrorListener {

    final DetailLinkClient outer;

    DetailFetchErrorListener(DetailLinkClient outer) {
        super();
        this.outer = outer;
    }

    public final void onErrorResponse(VolleyError response) {
    }
}
