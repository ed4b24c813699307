package cn.renrito.com.app.ui.detailView;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;

import cn.renrito.com.app.ui.common.BaseActivity;

/**
 * Chrome client of a video page in the detail gallery: when the video asks for full screen, the
 * page stays in the gallery and MediaFullScreenActivity plays the same URL.
 */
public final class MediaChromeClient extends WebChromeClient {
    private final BaseActivity activity;
    private final String url;

    public MediaChromeClient(BaseActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        callback.onCustomViewHidden();
        Intent intent = new Intent(activity, MediaFullScreenActivity.class);
        intent.putExtra("extra_url", url);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
