/*
 * Holds the text view of the MdPick section header; no click listener is set, so the adapter's
 * shared listener never gets taps from this cell.
 */
package global.wemakeprice.com.ui.recycler_layout.deal;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.BaseViewHolder;

class RecyclerViewApapter$MdTitleHolder extends BaseViewHolder {
    @BindView(R.id.text)
    TextView titleTv;

    final RecyclerViewApapter adapter;

    RecyclerViewApapter$MdTitleHolder(RecyclerViewApapter recyclerViewApapter, View itemView) {
        super(itemView);
        this.adapter = recyclerViewApapter;
    }
}
