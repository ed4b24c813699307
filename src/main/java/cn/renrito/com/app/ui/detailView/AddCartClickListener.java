/*
 * Handles the add-to-cart tap on the detail screen, showing a sold-out alert when the deal is not
 * on sale.
 */
package cn.renrito.com.app.ui.detailView;

import android.view.View;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.AlertUtil;

final class AddCartClickListener implements View.OnClickListener
{
    AddCartClickListener(DetailViewActivity activity)
    {
        super();
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        if(!activity.detailModel.onSale)
        {
            AlertUtil.showAlert(true, activity, activity.getString(R.string.detail_sold_out));
            return;
        }
        // The option screen opens, tagged add_cart, only while no option change is recorded and
        // the deal allows a cart; in every other case handler message 1 is sent.
        if(!activity.optionChanged && activity.detailModel.cartEnabled)
        {
            activity.openOptionActivity("add_cart");
            return;
        } else
        {
            activity.handler.sendEmptyMessage(1);
            return;
        }
    }

    private final DetailViewActivity activity;
}
