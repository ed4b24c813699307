package cn.renrito.com.app.ui.tab_search;

import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.ui.common.BaseActivity;

import com.a.a.ab;

final class RecommendErrorCallback extends ApiErrorListener {
    final SearchFragment fragment;

    RecommendErrorCallback(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(ab errorResponse) {
        // activity is assigned before super.onErrorResponse runs, as in RecommendCallback.
        this.activity = (BaseActivity) this.fragment.a();
        super.onErrorResponse(errorResponse);
        this.fragment.progress.hide();
        // Without a response status, the fixed fallback code 9999 is passed instead.
        if (errorResponse.a != null) {
            ApiClient.showStatusError((BaseActivity) this.fragment.a(), errorResponse.a.a);
        } else {
            ApiClient.showStatusError((BaseActivity) this.fragment.a(), 9999);
        }
    }
}
