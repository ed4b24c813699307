/*
 * Handles the reply to the buy-now request that handleMessage sends through createCart. Both
 * outcomes hide the progress and re-enable the buttons. On success, PaymentActivity opens with the
 * created cart's id as the order number. On failure, a dialog is shown only for codes 605, 607 and
 * 620.
 */
package global.wemakeprice.com.ui.deal_detail;

import android.content.Intent;

import c.am;

import cn.renrito.com.app.R;

import global.wemakeprice.com.network.RequestListener;
import global.wemakeprice.com.network.model.BaseData;
import global.wemakeprice.com.network.model.CreateCartResult;
import global.wemakeprice.com.ui.custom_views.DialogHelper;
import global.wemakeprice.com.ui.payment.PaymentActivity;

final class DetailViewActivity$4 implements RequestListener<BaseData<CreateCartResult>> {
  final DetailViewActivity activity;

  DetailViewActivity$4(DetailViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onFailure(int code, am<BaseData<CreateCartResult>> errorResponse) {
    activity.mProgress.hide();
    activity.setButtonsEnabled(true);

    // Any other failure code returns without a message, with the buttons already re-enabled.
    switch(code) {
      case 605:
        DialogHelper.showDialog(true,activity.getActivity(), activity.getString(R.string.status_code_605));
        break;
      case 607:
        DialogHelper.showDialog(true,activity.getActivity(), activity.getString(R.string.status_code_607));
        break;
      case 620:
        DialogHelper.showDialog(true,activity.getActivity(), activity.getString(R.string.status_code_620));
        break;
    }
  }

  @Override
  public final void onSuccess(am<BaseData<CreateCartResult>> result) {
    activity.mProgress.hide();
    activity.setButtonsEnabled(true);

    Intent payIntent = new Intent(activity.getActivity(), PaymentActivity.class);
    // The id of the cart created for this deal is handed over as the order number under
    // orderNumExtraKey.
    payIntent.putExtra(PaymentActivity.orderNumExtraKey, result.b.getData().getId());
    activity.startActivity(payIntent);
  }
}
