/*
 * Handles the buy tap on the detail screen. A deal not on sale shows a sold-out alert. With no
 * option change recorded and the cart enabled, the option screen opens tagged payment; otherwise
 * message 4 goes to the handler.
 */
package cn.renrito.com.app.ui.detailView;

import android.view.View;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.AlertUtil;

final class PaymentClickListener implements android.view.View.OnClickListener
{
    PaymentClickListener(DetailViewActivity activity)
    {
        super();
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        if(!activity.detailModel.onSale)
        {
            AlertUtil.showAlert(true, activity, activity.getString(R.string.detail_sold_out));
        } else
        if(!activity.optionChanged && activity.detailModel.cartEnabled)
        {
            activity.openOptionActivity("payment");
        } else
        {
            activity.handler.sendEmptyMessage(4);
        }
    }

    private final DetailViewActivity activity;
}
