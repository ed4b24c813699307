/*
 * Plain holder of public view references for a detail row's option area, title, rating, prices,
 * discount and delivery text; every field starts null.
 */
package cn.renrito.com.app.ui.detailView;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class DetailViewHolder
{
    public LinearLayout optionContainer;
    public TextView titleView;
    public TextView ratingView;
    public TextView originalPriceView;
    public TextView discountView;
    public TextView priceView;
    public TextView deliveryView;

    public DetailViewHolder()
    {
    }
}
