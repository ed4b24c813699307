/*
 * Handles a failed recommended-keywords request. After the base error handling it hides the
 * progress view and shows a status error through ApiClient.
 */
package cn.renrito.com.app.ui.tab_search;

import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.ui.common.BaseActivity;

import com.android.volley.VolleyError;

final class RecommendErrorCallback extends ApiErrorListener {
    final SearchFragment fragment;

    RecommendErrorCallback(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError errorResponse) {
        this.activity = (BaseActivity) this.fragment.getActivity();
        super.onErrorResponse(errorResponse);
        this.fragment.progress.hide();
        // Uses the HTTP status code when Volley got a response, and the fixed code 9999 when
        // networkResponse is null.
        if (errorResponse.networkResponse != null) {
            ApiClient.showStatusError((BaseActivity) this.fragment.getActivity(), errorResponse.networkResponse.statusCode);
        } else {
            ApiClient.showStatusError((BaseActivity) this.fragment.getActivity(), 9999);
        }
    }
}
