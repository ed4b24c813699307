/*
 * Package-private dialog button listener that ignores every click it receives.
 */
package cn.renrito.com.app.ui.common;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
