/*
 * A dialog button listener that calls closeLogin on the login object it holds, for any button the
 * dialog reports.
 */
package cn.renrito.com.app.ui.common;

import android.content.DialogInterface;

import cn.renrito.com.app.alipay.login.AlipayLogin;

public final class AlipayLoginClickListener implements DialogInterface.OnClickListener {
    final AlipayLogin login;

    public AlipayLoginClickListener(AlipayLogin login) {
        this.login = login;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        login.closeLogin();
    }
}
