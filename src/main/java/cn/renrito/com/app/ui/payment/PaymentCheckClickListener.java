/*
 * Toggles a stored preference for the Epass info popup check and mirrors it in the activity's
 * header image. Each click reads the current value from AppPrefs, sets the drawable for the
 * opposite state, then writes that opposite value back, so the image and the preference flip
 * together.
 */
package cn.renrito.com.app.ui.payment;

import android.view.View;

import cn.renrito.com.app.R;
import cn.renrito.com.app.util.AppPrefs;

final class PaymentCheckClickListener implements View.OnClickListener {
    final EpassInfoActivity activity;

    PaymentCheckClickListener(EpassInfoActivity epassInfoActivity) {
        this.activity = epassInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        if (AppPrefs.getInstance().isEpassInfoPopChecked()) {
            this.activity.headerImage.setBackgroundResource(R.drawable.and_popupcheck_off2);
            AppPrefs.getInstance().setEpassInfoPopChecked(false);
        } else {
            this.activity.headerImage.setBackgroundResource(R.drawable.and_popupcheck_on2);
            AppPrefs.getInstance().setEpassInfoPopChecked(true);
        }
    }
}
