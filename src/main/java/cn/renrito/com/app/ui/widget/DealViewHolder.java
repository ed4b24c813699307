package cn.renrito.com.app.ui.widget;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a deal cell: the ones of tab_main's DealViewHolder plus the "new" label, the
 * sticker and the video icon.
 *
 * Names that other code used for the same views: image → dealIv, newItemImage → newItemIv,
 * subject → nameTv, salePrice → saleYuanTv, originPrice → yuanTv, percentage → perTv,
 * dollarPrice → dollarTv, soldOutImage → soldOutIv, loadedUrl → url.
 */
public class DealViewHolder extends cn.renrito.com.app.ui.tab_main.viewHolder.DealViewHolder {
	public TextView newItemText;

	public ImageView sticker;

	public ImageView hasVideo;
}
