package cn.renrito.com.app.ui.tab_cart;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.tab_cart.cartitems.CartItem;
import cn.renrito.com.app.ui.tab_cart.cartitems.CartItemList;
import cn.renrito.com.app.ui.tab_cart.holder.ViewHolder;

import com.bumptech.glide.h_2;

import java.util.ArrayList;

/**
 * List adapter for cart rows. Check state lives in each CartItem: editChecked when editMode is 1
 * and normalChecked when it is 0.
 */
public final class CartDealAdapter
  extends BaseAdapter
{
  CartItemList items = new CartItemList();
  ArrayList selectedPositions = new ArrayList();
  BaseActivity activity;
  CartFragment fragment;
  
  public CartDealAdapter(BaseActivity paramBaseActivity, CartFragment paramCartFragment)
  {
    activity = paramBaseActivity;
    fragment = paramCartFragment;
  }

  /**
   * Counts every row, including unselectable ones.
   */
  static int countEditChecked(CartDealAdapter adapter)
  {
    int count = 0;
    for (int i = 0; i < adapter.items.size(); i++) {
      if (((CartItem)adapter.items.get(i)).editChecked) {
        count++;
      }
    }
    return count;
  }

  static int countNormalChecked(CartDealAdapter adapter)
  {
    int count = 0;
    for (int i = 0; i < adapter.items.size(); i++) {
      if (((CartItem)adapter.items.get(i)).normalChecked) {
        count++;
      }
    }
    return count;
  }

  /**
   * Keeps the caller's list object itself, so later changes to it show after the next notify.
   */
  public final void setItems(CartItemList paramItems)
  {
    items = paramItems;
    notifyDataSetChanged();
  }
  
  @Override
  public final int getCount()
  {
    // An empty cart reports one row rather than zero.
    if (items.size() == 0) {
      return 1;
    }
    return items.size();
  }
  
  @Override
  public final Object getItem(int paramInt)
  {
    // Returns the position itself, not the CartItem.
    return Integer.valueOf(paramInt);
  }
  
  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  @Override
  public final int getItemViewType(int paramInt)
  {
    // Each position is its own view type, so a recycled view is only handed back to the same
    // position.
    return paramInt;
  }
  
  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ViewHolder holder;
    // The holder is stored as the row view's tag, and ItemLongClickListener and
    // OpenDealClickListener read it back from there.
    if (paramView == null)
    {
      paramView = LayoutInflater.from(activity).inflate(R.layout.cell_cart_deal, paramViewGroup, false);
      holder = new ViewHolder();
      holder.checkLayout = ((FrameLayout)paramView.findViewById(R.id.check_layout));
      holder.checkImage = ((ImageView)paramView.findViewById(R.id.check_image));
      holder.image = ((ImageView)paramView.findViewById(R.id.image));
      holder.titleText = ((TextView)paramView.findViewById(R.id.title_tv));
      holder.optionTitleText = ((TextView)paramView.findViewById(R.id.option_title_tv));
      holder.priceCnyText = ((TextView)paramView.findViewById(R.id.price_cny));
      holder.priceUsdText = ((TextView)paramView.findViewById(R.id.price_usd));
      holder.countText = ((TextView)paramView.findViewById(R.id.count));
      holder.countPlus = ((ImageView)paramView.findViewById(R.id.count_plus));
      holder.countMinus = ((ImageView)paramView.findViewById(R.id.count_minus));
      holder.coverView = paramView.findViewById(R.id.cover);
      holder.soldOutImage = ((ImageView)paramView.findViewById(R.id.sold_out));
      paramView.setTag(holder);
    }
    else
    {
      holder = (ViewHolder)paramView.getTag();
    }
    if (fragment.editMode == 1)
    {
      // In edit mode unselectable items are shown as checked
      if (((CartItem)items.get(paramInt)).editChecked) {
        holder.checkImage.setBackgroundResource(R.drawable.and_check_on);
      } else if (!((CartItem)items.get(paramInt)).selectable) {
        holder.checkImage.setBackgroundResource(R.drawable.and_check_on);
      } else {
        holder.checkImage.setBackgroundResource(R.drawable.and_check_off);
      }
    }
    else if (fragment.editMode == 0)
    {
      // In normal mode an unselectable row shows as unchecked even when normalChecked is set.
      if (((CartItem)items.get(paramInt)).normalChecked)
      {
        if (((CartItem)items.get(paramInt)).selectable) {
          holder.checkImage.setBackgroundResource(R.drawable.and_check_on);
        } else {
          holder.checkImage.setBackgroundResource(R.drawable.and_check_off);
        }
      }
      else
      {
        holder.checkImage.setBackgroundResource(R.drawable.and_check_off);
      }
    }
    // The row position is tagged on each interactive view so the shared listeners know which row
    // was touched. OpenDealClickListener reads it from checkLayout.
    holder.countText.setTag(Integer.valueOf(paramInt));
    holder.countPlus.setTag(Integer.valueOf(paramInt));
    holder.countMinus.setTag(Integer.valueOf(paramInt));
    holder.checkLayout.setTag(Integer.valueOf(paramInt));
    holder.coverView.setTag(Integer.valueOf(paramInt));
    holder.checkLayout.setOnClickListener(new CheckToggleClickListener(this));
    // The image reloads only when the view has no drawable or a different URL, so rebinding the
    // same row does not refetch it.
    if ((holder.image.getDrawable() == null) || (!holder.imageUrl.equals(((CartItem)items.get(paramInt)).imageUrl)))
    {
      h_2.a(activity).a(((CartItem)items.get(paramInt)).imageUrl).f().d(R.drawable.and_temp_thumb).c(R.drawable.and_temp_thumb).h().b(com.bumptech.glide.d.b.e.ALL).a(holder.image);
      holder.imageUrl = ((CartItem)items.get(paramInt)).imageUrl;
    }
    holder.titleText.setText(((CartItem)items.get(paramInt)).title);
    holder.optionTitleText.setText(((CartItem)items.get(paramInt)).optionTitle);
    holder.priceCnyText.setText("\uffe5" + ((CartItem)items.get(paramInt)).priceCny);
    holder.priceUsdText.setText("$" + ((CartItem)items.get(paramInt)).priceUsd);
    holder.countText.setText("" + ((CartItem)items.get(paramInt)).quantity);
    paramView.setOnLongClickListener(new ItemLongClickListener(this));
    paramView.setOnClickListener(new OpenDealClickListener(this));
    holder.countPlus.setOnClickListener(new IncreaseCountListener(this));
    holder.countMinus.setOnClickListener(new DecreaseCountListener(this));
    // Reset to opaque black first, because a recycled view keeps its previous color.
    holder.countText.setTextColor(-16777216);
    // Highlight the count of positions whose quantity was corrected
    for (Integer position : (ArrayList<Integer>)selectedPositions)
    {
      if (paramInt == position.intValue())
      {
        holder.countText.setTextColor(ContextCompat.getColor(activity, R.color.primary_color));
        break;
      }
      holder.countText.setTextColor(-16777216);
    }
    holder.coverView.setOnClickListener(new CartItemClickListener(this));
    // Unselectable rows show the cover and sold-out image. The value 0 is VISIBLE and 8 is GONE.
    if (((CartItem)items.get(paramInt)).selectable)
    {
      holder.coverView.setVisibility(8);
      holder.soldOutImage.setVisibility(8);
    }
    else
    {
      holder.coverView.setVisibility(0);
      holder.soldOutImage.setVisibility(0);
    }
    return paramView;
  }
  
  @Override
  public final int getViewTypeCount()
  {
    // This must stay equal to getCount, because every type returned by getItemViewType has to be
    // below this value.
    if (items.size() == 0) {
      return 1;
    }
    return items.size();
  }
}
