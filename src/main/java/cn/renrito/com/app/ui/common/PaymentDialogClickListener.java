/*
 * Reacts to a payment dialog's button according to the activity's concrete type, and does nothing
 * for any other activity. The detail screen is filled from the activity's trade number and from
 * the shared session holder, whose init is called before each read.
 */
package cn.renrito.com.app.ui.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import cn.renrito.com.app.R;
import cn.renrito.com.app.alipay.payment.CrossBoarderActivity;
import cn.renrito.com.app.alipay.payment.EpassActivity;
import cn.renrito.com.app.ui.purchaseHistory.PurchaseHistoryDetailActivity;
import cn.renrito.com.app.util2.CommonUtil;

import java.util.ArrayList;

/**
 * For EpassActivity, opens the purchase detail screen with a pending order entry;
 * for CrossBoarderActivity, just finishes the activity.
 */
final class PaymentDialogClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    PaymentDialogClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (activity instanceof EpassActivity) {
            EpassActivity epassActivity = (EpassActivity)activity;
            // Hides the progress indicator and the web view so the payment page stays out of sight
            // while the next screen opens.
            epassActivity.progress.hide();
            epassActivity.webView.setVisibility(View.INVISIBLE);
            Intent intent = new Intent(epassActivity, PurchaseHistoryDetailActivity.class);
            // The list is positional, as PurchaseHistoryDetailActivity reads it: empty, trade
            // number, order date, pending status, total, empty shipping, discount, total again.
            ArrayList<String> args = new ArrayList<String>();
            args.add("");
            args.add(epassActivity.krTradeNo);
            long date = System.currentTimeMillis();
            // The order date is the click time, not a value taken from the order.
            args.add(epassActivity.getString(R.string.purchase_order_date) + " " + CommonUtil.formatDate(date, 1, false));
            args.add(epassActivity.getString(R.string.purchase_status_pending));
            // init runs before every session read here; the order summary supplies both totals and
            // the discount.
            CommonSessionHolder.init();
            args.add(CommonSessionHolder.getOrderSummary().totalUsd);
            args.add("");
            CommonSessionHolder.init();
            args.add(CommonSessionHolder.getOrderSummary().discountUsd);
            CommonSessionHolder.init();
            args.add(CommonSessionHolder.getOrderSummary().totalUsd);
            String paymentInfoKey = PurchaseHistoryDetailActivity.EXTRA_HISTORY_ITEMS;
            CommonSessionHolder.init();
            intent.putExtra(paymentInfoKey, CommonSessionHolder.getCartItems());
            intent.putExtra(PurchaseHistoryDetailActivity.EXTRA_HISTORY_DATA, args);
            // overridePendingTransition has to follow the start call, because it applies to the
            // transition that call has just requested.
            epassActivity.startActivityAnimated(intent, false);
            epassActivity.overridePendingTransition(R.anim.enter_from_bottom, R.anim.no_anime);
            epassActivity.finishAnimated(false);
        } else if (activity instanceof CrossBoarderActivity) {
            // A cross-border payment screen is simply closed with animation, and no detail screen
            // opens.
            activity.finishAnimated(true);
        }
    }
}
