/*
 * Debounced click handler for the web page's back arrow that calls WebViewActivity.onClick, which
 * finishes the activity.
 */
package global.wemakeprice.com.ui.custom_views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class WebViewClickListener extends DebouncingOnClickListener {
    final WebViewActivity_ViewBinding binding;
    final WebViewActivity activity;

    WebViewClickListener(WebViewActivity_ViewBinding binding, WebViewActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        activity.onClick();
    }
}
