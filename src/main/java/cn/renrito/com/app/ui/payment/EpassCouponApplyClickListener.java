/*
 * Handles the coupon apply button on the Epass payment screen. It reads the coupon field and the
 * applied flag from the activity it was built with, then hands a code and the current session's id
 * to the activity's static requestCoupon.
 */
package cn.renrito.com.app.ui.payment;

import android.view.View;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.CommonSessionHolder;
import cn.renrito.com.app.ui.common.ToastUtil;

final class EpassCouponApplyClickListener implements View.OnClickListener {
    final EpassPaymentActivity activity;

    EpassCouponApplyClickListener(EpassPaymentActivity epassPaymentActivity) {
        this.activity = epassPaymentActivity;
    }

    @Override
    public final void onClick(View view) {
        // Empty input only shows a toast. Otherwise the same requestCoupon call sends the typed
        // code, or an empty code when a coupon is already applied.
        if (this.activity.couponEdit.getText().toString().length() != 0) {
            if (!this.activity.couponApplied) {
                EpassPaymentActivity epassPaymentActivity = this.activity;
                String obj = this.activity.couponEdit.getText().toString();
                // The return value of getInstance is discarded, and getSession is then read
                // statically to get the id sent with the request.
                CommonSessionHolder.getInstance();
                EpassPaymentActivity.requestCoupon(epassPaymentActivity, obj, CommonSessionHolder.getSession().id);
                return;
            }
            EpassPaymentActivity epassPaymentActivity2 = this.activity;
            CommonSessionHolder.getInstance();
            EpassPaymentActivity.requestCoupon(epassPaymentActivity2, "", CommonSessionHolder.getSession().id);
            return;
        }
        // A blank field sends nothing and only shows the coupon input prompt string.
        ToastUtil.show(this.activity, this.activity.getString(R.string.epass_payment_coupon_input));
    }
}
