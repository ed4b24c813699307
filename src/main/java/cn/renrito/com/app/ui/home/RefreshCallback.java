/*
 * Handles a failed category request by showing a status error and, for non-refresh loads, hiding
 * the spinner and re-enabling retry.
 */
package cn.renrito.com.app.ui.home;

import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.ui.common.BaseActivity;

import com.android.volley.VolleyError;

final class RefreshCallback extends ApiErrorListener {
    final HomeFragment owner;
    final boolean refresh;

    RefreshCallback(HomeFragment owner, boolean refresh) {
        this.owner = owner;
        this.refresh = refresh;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The inherited activity field is set before super.onErrorResponse, so the base handler
        // works against the current activity.
        activity = (BaseActivity) owner.getActivity();
        super.onErrorResponse(error);

        // If error.networkResponse is null, 9999 is passed in place of its code.
        if (error.networkResponse != null) {
            owner.apiRequest.showStatusError((BaseActivity) owner.getActivity(), error.networkResponse.statusCode);
        } else {
            owner.apiRequest.showStatusError((BaseActivity) owner.getActivity(), 9999);
        }

        // Mirrors loadData, which only showed the spinner and disabled retry when refresh was
        // false.
        if (!refresh) {
            owner.progressView.hide();
            owner.retryButton.setClickable(true);
        }
    }
}
