package cn.renrito.com.app.ui.home;

import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.ui.common.BaseActivity;

import com.a.a.ab;

/**
 * Error path of loadData. refresh carries loadData's flag, so progress and the retry button are
 * restored only when loadData changed them.
 */
final class RefreshCallback extends ApiErrorListener {
    final HomeFragment owner;
    final boolean refresh;

    RefreshCallback(HomeFragment owner, boolean refresh) {
        this.owner = owner;
        this.refresh = refresh;
    }

    @Override
    public void onErrorResponse(ab error) {
        activity = (BaseActivity) owner.a();
        super.onErrorResponse(error);

        // If error.a is null, 9999 is passed in place of its code.
        if (error.a != null) {
            owner.apiRequest.showStatusError((BaseActivity) owner.a(), error.a.a);
        } else {
            owner.apiRequest.showStatusError((BaseActivity) owner.a(), 9999);
        }

        if (!refresh) {
            owner.progressView.hide();
            owner.retryButton.setClickable(true);
        }
    }
}
