/*
 * View holder for a single review row. Its annotated fields receive the customer name, date,
 * contents, image strip and clickable row container when ReviewAdapter$ReviewHolder_ViewBinding
 * runs.
 */
package global.wemakeprice.com.ui.deal_detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.BaseViewHolder;

class ReviewAdapter$ReviewHolder extends BaseViewHolder {
    /**
     * Kept alongside the views. The holder's constructor stores the adapter but never reads it
     * itself.
     */
    final ReviewAdapter adapter;
    @BindView(R.id.id)
    TextView id;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.contents)
    TextView contents;
    @BindView(R.id.images_layout)
    LinearLayout imagesLayout;
    @BindView(R.id.layout)
    LinearLayout layout;

    ReviewAdapter$ReviewHolder(ReviewAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
