/*
 * Closes the Epass info activity through its animated finish when the bound view is clicked, so
 * nothing is reloaded here.
 */
package cn.renrito.com.app.ui.payment;

import android.view.View;

final class EpassInfoRefreshClickListener implements View.OnClickListener {
    final EpassInfoActivity activity;

    EpassInfoRefreshClickListener(EpassInfoActivity epassInfoActivity) {
        this.activity = epassInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finishAnimated(true);
    }
}
