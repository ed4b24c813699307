/*
 * Holds the text view of a plain section title cell, whose text is the title string itself; the
 * cell gets no click listener.
 */
package global.wemakeprice.com.ui.recycler_layout.deal;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.BaseViewHolder;

class RecyclerViewApapter$TitleHolder extends BaseViewHolder {
    @BindView(R.id.text)
    TextView titleTv;

    final RecyclerViewApapter adapter;

    RecyclerViewApapter$TitleHolder(RecyclerViewApapter recyclerViewApapter, View itemView) {
        super(itemView);
        this.adapter = recyclerViewApapter;
    }
}
