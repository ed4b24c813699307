/*
 * Holds the web view of the adapter's HTML row, so a recycled row reuses it without reloading.
 */
package cn.renrito.com.app.ui.detailView;

import cn.renrito.com.app.ui.common.CustomWebView2;

final class DetailWebViewHolder {
    private final DetailViewAdapter adapter;

    DetailWebViewHolder(DetailViewAdapter detailViewAdapter) {
        this.adapter = detailViewAdapter;
    }

    public CustomWebView2 webView;
}
