/*
 * Holds the login button of the My Page login row. Each time the row is bound, the adapter
 * attaches its click handler, which starts the login flow.
 */
package global.wemakeprice.com.ui.tab_myPage;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.BaseViewHolder;

class MyPageListViewApapter$LoginCellHolder extends BaseViewHolder {
    @BindView(R.id.login_bt)
    Button loginBt;
    final MyPageListViewApapter adapter;

    MyPageListViewApapter$LoginCellHolder(MyPageListViewApapter adapter, View itemview) {
        super(itemview);
        this.adapter = adapter;
    }
}
