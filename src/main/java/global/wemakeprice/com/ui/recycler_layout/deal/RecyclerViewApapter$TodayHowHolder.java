/*
 * Holds the container row that the adapter empties and refills, one image cell per entry, on every
 * bind; the row itself has no click listener.
 */
package global.wemakeprice.com.ui.recycler_layout.deal;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.BaseViewHolder;

class RecyclerViewApapter$TodayHowHolder extends BaseViewHolder {
    @BindView(R.id.layout)
    LinearLayout layout;

    final RecyclerViewApapter adapter;

    RecyclerViewApapter$TodayHowHolder(RecyclerViewApapter recyclerViewApapter, View itemView) {
        super(itemView);
        this.adapter = recyclerViewApapter;
    }
}
