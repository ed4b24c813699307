/*
 * Public dialog button listener whose onClick does nothing at all.
 */
package cn.renrito.com.app.ui.common;

import android.content.DialogInterface;

public final class EmptyClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
