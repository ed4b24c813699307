/*
 * Empties the coupon text field of the Epass payment activity when clicked, without touching the
 * applied flag or sending any request.
 */
package cn.renrito.com.app.ui.payment;

import android.view.View;

final class EpassCouponClearClickListener implements View.OnClickListener {
    final EpassPaymentActivity activity;

    EpassCouponClearClickListener(EpassPaymentActivity epassPaymentActivity) {
        this.activity = epassPaymentActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.couponEdit.setText("");
    }
}
