package cn.renrito.com.app.ui.purchaseHistory;

import android.view.View;

import cn.renrito.com.app.R;

/**
 * Toggles the shipping item list, where 0 is View.VISIBLE and 8 is View.GONE. The icon is
 * and_option_3 while collapsed and and_option_3_off while expanded.
 */
final class ShippingExpandClickListener
    implements View.OnClickListener
{
    final PurchaseHistoryDetailActivity activity;

    ShippingExpandClickListener(PurchaseHistoryDetailActivity paramPurchaseHistoryDetailActivity)
    {
        this.activity = paramPurchaseHistoryDetailActivity;
    }

    @Override
    public void onClick(View paramView)
    {
        if (this.activity.findViewById(R.id.shipping_item_layout).getVisibility() == 0)
        {
            this.activity.findViewById(R.id.expand_shipping).setBackgroundResource(R.drawable.and_option_3);
            this.activity.findViewById(R.id.shipping_item_layout).setVisibility(8);
        }
        else
        {
            this.activity.findViewById(R.id.expand_shipping).setBackgroundResource(R.drawable.and_option_3_off);
            this.activity.findViewById(R.id.shipping_item_layout).setVisibility(0);
        }
    }
}
