/*
 * Holds the icon, title and tappable layout of a generic My Page row. The matching view-binding
 * class fills these fields, and the adapter sets their content and click handler on each bind.
 */
package global.wemakeprice.com.ui.tab_myPage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.BaseViewHolder;

class MyPageListViewApapter$CommonCellHolder extends BaseViewHolder {
    @BindView(R.id.image)
    ImageView icon;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.subjuct_text)
    TextView title;
    final MyPageListViewApapter adapter;

    MyPageListViewApapter$CommonCellHolder(MyPageListViewApapter adapter, View itemview) {
        super(itemview);
        this.adapter = adapter;
    }
}
