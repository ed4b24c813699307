/*
 * Holds the views of one deal grid cell, which the adapter's bind step fills. Taps on the whole
 * cell go to the adapter's shared click listener, which opens the deal's detail screen.
 */
package global.wemakeprice.com.ui.recycler_layout.deal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.BaseViewHolder;

class RecyclerViewApapter$DealHolder extends BaseViewHolder {
    @BindView(R.id.deal_layout)
    LinearLayout layout;
    @BindView(R.id.deal_image)
    ImageView dealIv;
    @BindView(R.id.sold_out_image)
    ImageView soldOutIv;
    @BindView(R.id.deal_subject)
    TextView nameTv;
    @BindView(R.id.deal_price_sale_yuan)
    TextView saleYuanTv;
    @BindView(R.id.deal_price_dollar)
    TextView dollarTv;
    @BindView(R.id.is_new)
    TextView isNew;
    @BindView(R.id.is_free_shipping)
    TextView isFreeShipping;
    @BindView(R.id.sticker)
    ImageView sticker;
    @BindView(R.id.hasvideo)
    ImageView hasMovie;

    final RecyclerViewApapter adapter;
    /**
     * Thumbnail URL last requested for dealIv; the adapter skips a reload while it matches and the
     * image view still has a drawable.
     */
    String boundUrl = "";

    RecyclerViewApapter$DealHolder(final RecyclerViewApapter recyclerViewApapter, View itemView) {
        super(itemView);
        this.adapter = recyclerViewApapter;
        itemView.setOnClickListener(recyclerViewApapter.itemClickListener);
    }
}
