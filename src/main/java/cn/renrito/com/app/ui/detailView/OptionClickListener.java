/*
 * Opens the option screen in select_option mode when the option row is tapped. The adapter's
 * context must be a DetailViewActivity, or the cast throws.
 */
package cn.renrito.com.app.ui.detailView;

import android.view.View;

final class OptionClickListener implements View.OnClickListener {
    private final DetailViewAdapter adapter;

    public final void onClick(View view) {
        ((DetailViewActivity) this.adapter.context).openOptionActivity("select_option");
    }

    OptionClickListener(DetailViewAdapter detailViewAdapter) {
        adapter = detailViewAdapter;
    }
}
