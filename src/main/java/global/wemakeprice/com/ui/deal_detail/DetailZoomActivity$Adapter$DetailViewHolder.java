/*
 * Holds one image cell of the zoom list: the image view that its ViewBinding fills, and the URL
 * last loaded into it, which the adapter checks before reloading.
 */
package global.wemakeprice.com.ui.deal_detail;

import android.view.View;

import butterknife.BindView;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.BaseViewHolder;
import global.wemakeprice.com.basemodule.view.ResizableImageView;

class DetailZoomActivity$Adapter$DetailViewHolder extends BaseViewHolder {

    /**
     * Starts as an empty string rather than null, so the equals check in onBindViewHolder can run
     * on a fresh holder.
     */
    String boundUrl = "";
    @BindView(R.id.img) ResizableImageView imageView;
    final DetailZoomActivity$Adapter adapter;


    DetailZoomActivity$Adapter$DetailViewHolder(DetailZoomActivity$Adapter adapter, View view) {
        super(view);
        this.adapter =  adapter;
    }
}
