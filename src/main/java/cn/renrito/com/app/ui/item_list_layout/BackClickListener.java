/*
 * Handles the toolbar back arrow by finishing ItemListActivity through finishAnimated(true).
 */
package cn.renrito.com.app.ui.item_list_layout;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    final ItemListActivity activity;

    BackClickListener(ItemListActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(View v) {
        activity.finishAnimated(true);
    }
}
