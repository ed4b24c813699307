/*
 * Handles the reply to the add-to-cart request that handleMessage sends through editCartList. A
 * failure only hides the progress and re-enables the buttons. A success whose first item has
 * result code 600 does the same and also shows a dialog. Any other success stores the returned
 * quote quantity, captures the on-screen rectangles of the cart badge and the flying circle, and
 * posts message 2 to start the fly-to-cart animation.
 */
package global.wemakeprice.com.ui.deal_detail;

import android.graphics.Rect;

import c.am;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.ApiConfig;
import global.wemakeprice.com.network.RequestListener;
import global.wemakeprice.com.network.model.BaseDataList;
import global.wemakeprice.com.network.model.DealData;
import global.wemakeprice.com.ui.custom_views.DialogHelper;

final class DetailViewActivity$3 implements RequestListener<BaseDataList<DealData>> {
  final DetailViewActivity activity;

  DetailViewActivity$3(DetailViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onFailure(int code, am<BaseDataList<DealData>> errorResponse) {
    activity.mProgress.hide();
    activity.setButtonsEnabled(true);
  }

  @Override
  public final void onSuccess(am<BaseDataList<DealData>> result) {
    activity.mProgress.hide();

    if(result.b.getData().get(0).getResultCode() == 600) {
      DialogHelper.showDialog(false, activity.getActivity(), activity.getActivity().getString(R.string.status_code_600));
      activity.setButtonsEnabled(true);
    } else {
      ApiConfig.getInstance().setQuoteQty(result.b.getQuoteQty());

      // Both rectangles must be set before message 2 is posted, because handleMessage case 2
      // subtracts them to get the animation's travel distance.
      activity.cartRect = new Rect();
      activity.mCartCircle.getGlobalVisibleRect(activity.cartRect);
      activity.circleRect = new Rect();
      activity.mCircle.getGlobalVisibleRect(activity.circleRect);
      // The buttons stay disabled on this path; message 3, posted once the 900 ms animation ends,
      // re-enables them.
      activity.handler.sendEmptyMessage(2);
    }
  }
}
