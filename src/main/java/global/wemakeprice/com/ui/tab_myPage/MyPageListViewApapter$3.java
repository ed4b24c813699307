/*
 * Starts the login flow from the My Page login button and passes the My Page tab as its enum
 * ordinal, so the value depends on the order in which RootTab declares its constants.
 */
package global.wemakeprice.com.ui.tab_myPage;

import android.view.View;

import global.wemakeprice.com.ui.login.LoginHelper;
import global.wemakeprice.com.ui.root.RootTab;

final class MyPageListViewApapter$3 implements View.OnClickListener {
    final MyPageListViewApapter adapter;
    @Override
    public final void onClick(View v) {
        LoginHelper.startLogin(this.adapter.activity, RootTab.MYPAGE.ordinal());
    }

    MyPageListViewApapter$3(MyPageListViewApapter adapter) {
        super();
        this.adapter = adapter;
    }
}
