/*
 * Closes the purchase history screen through its animated finish when the back arrow is tapped,
 * without the progress-overlay check that onBackPressed makes.
 */
package cn.renrito.com.app.ui.purchaseHistory;

import android.view.View;

final class PurchaseHistoryBackClickListener implements View.OnClickListener {
    final PurchaseHistoryActivity activity;

    PurchaseHistoryBackClickListener(PurchaseHistoryActivity purchaseHistoryActivity) {
        this.activity = purchaseHistoryActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finishAnimated(true);
    }
}
