/*
 * The error view's retry button reruns the category request as a full load with the spinner
 * showing.
 */
package cn.renrito.com.app.ui.home;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final HomeFragment owner;

    RefreshClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.loadData(false);
    }
}
