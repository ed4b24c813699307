/*
 * Opens WebViewActivity from the Epass payment screen, passing the integer 8 under the
 * "extra_code" key, and starts it through the activity's animated start.
 */
package cn.renrito.com.app.ui.payment;

import android.content.Intent;
import android.view.View;

import cn.renrito.com.app.ui.common.WebViewActivity;

final class EpassHelpClickListener2 implements View.OnClickListener {
    final EpassPaymentActivity activity;

    EpassHelpClickListener2(EpassPaymentActivity epassPaymentActivity) {
        this.activity = epassPaymentActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, WebViewActivity.class);
        intent.putExtra("extra_code", 8);
        this.activity.startActivityAnimated(intent, true);
    }
}
