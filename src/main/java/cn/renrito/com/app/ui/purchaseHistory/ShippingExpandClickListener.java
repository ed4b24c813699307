/*
 * Switches the order detail screen's shipping item list between shown and hidden on each click,
 * using that layout's current visibility as its only state.
 */
package cn.renrito.com.app.ui.purchaseHistory;

import android.view.View;

import cn.renrito.com.app.R;

/**
 * Toggles the shipping item list. The icon is and_option_3 while collapsed and and_option_3_off
 * while expanded.
 */
final class ShippingExpandClickListener
    implements View.OnClickListener
{
    final PurchaseHistoryDetailActivity activity;

    ShippingExpandClickListener(PurchaseHistoryDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Any visibility other than VISIBLE, including INVISIBLE, counts as collapsed, so the
        // click expands the list.
        if (this.activity.findViewById(R.id.shipping_item_layout).getVisibility() == View.VISIBLE)
        {
            this.activity.findViewById(R.id.expand_shipping).setBackgroundResource(R.drawable.and_option_3);
            this.activity.findViewById(R.id.shipping_item_layout).setVisibility(View.GONE);
        }
        else
        {
            this.activity.findViewById(R.id.expand_shipping).setBackgroundResource(R.drawable.and_option_3_off);
            this.activity.findViewById(R.id.shipping_item_layout).setVisibility(View.VISIBLE);
        }
    }
}
