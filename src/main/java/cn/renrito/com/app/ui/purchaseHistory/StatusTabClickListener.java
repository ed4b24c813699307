/*
 * Switches the purchase history tab when a tab layout is tapped. It sets selectedTab and the guide
 * text below, then refreshes the tab display before any reload.
 */
package cn.renrito.com.app.ui.purchaseHistory;

import android.view.View;
import android.widget.TextView;

import cn.renrito.com.app.R;

final class StatusTabClickListener
    implements View.OnClickListener
{
    final PurchaseHistoryActivity activity;

    StatusTabClickListener(PurchaseHistoryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // The previous tab is kept so it can be compared after the switch.
        int i = this.activity.selectedTab;
        TextView guideText = (TextView)this.activity.findViewById(R.id.bot_text);
        // total_layout maps to tab 0, comlete_layout to 3 and cancel_refund_layout to 2, and only
        // the last shows guide text 3. Any other id keeps the tab, so no reload follows; tapping
        // comlete_layout while already on tab 3 likewise only calls updateTabs.
        switch (view.getId())
        {
        case R.id.total_layout:
            this.activity.selectedTab = 0;
            guideText.setText(this.activity.getString(R.string.purchase_history_guide_0));
            break;
        case R.id.comlete_layout:
            this.activity.selectedTab = 3;
            guideText.setText(this.activity.getString(R.string.purchase_history_guide_0));
            break;
        case R.id.cancel_refund_layout:
            this.activity.selectedTab = 2;
            guideText.setText(this.activity.getString(R.string.purchase_history_guide_3));
            break;
        default:
            break;
        }
        this.activity.updateTabs();
        // Reload only when the selected tab actually changed
        if (this.activity.selectedTab != i)
            this.activity.populateList();
    }
}
