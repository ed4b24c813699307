/*
 * Public fields hold the views of one cart row and an image URL string. Nothing in this class
 * assigns the views, so callers must set them before use.
 */
package cn.renrito.com.app.ui.tab_cart.viewHolder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class CartViewHolder{

    public View cover;

    public TextView titleTv;
    public TextView optionTitleTv;
    public TextView count;
    public TextView priceCny;
    public TextView priceUsd;
    public ImageView image;
    public ImageView soldOut;
    public ImageView plus;
    public ImageView minus;
    public ImageView checkImage;
    public FrameLayout checkLayout;


    /**
     * Starts as an empty string rather than null.
     */
    public String url = "";

}
