/*
 * Puts the list back on the stored detail adapter and hides the tab bar. titleView and toolbarBack
 * become fully transparent, and the back, cart and share circles drop to 0.2 alpha.
 */
package cn.renrito.com.app.ui.detailView;

import android.view.View;

final class ResetViewsClickListener implements View.OnClickListener {
    private final DetailViewActivity activity;

    public final void onClick(View view) {
        this.activity.tabLayout.setVisibility(View.GONE);
        // Setting the adapter again makes the list rebind its rows from the stored adapter.
        this.activity.listView.setAdapter(this.activity.optionSelectorView);
        this.activity.titleView.setAlpha(0.0f);
        this.activity.toolbarBack.setAlpha(0.0f);
        this.activity.backArrowCircle.setAlpha(0.2f);
        this.activity.cartCircle.setAlpha(0.2f);
        this.activity.shareCircle.setAlpha(0.2f);
    }

    ResetViewsClickListener(DetailViewActivity detailViewActivity) {
        this.activity = detailViewActivity;
    }
}
