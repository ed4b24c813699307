/*
 * List adapter for the cart rows: it holds a CartItemList set through setItems, and each getView
 * binds one row's image, texts, quantity and check image, tags its controls with the row position,
 * and attaches fresh click listeners that read that tag back. The check image follows
 * fragment.editMode, using editChecked in mode 1 and normalChecked in mode 0. selectedPositions
 * marks the rows whose count is drawn in the primary color. Each position is its own view type, so
 * a recycled view is only reused for the same position.
 */
package cn.renrito.com.app.ui.tab_cart;

import android.graphics.Color;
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
import cn.renrito.com.app.ui.tab_cart.viewHolder.CartViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public final class CartDealAdapter
  extends BaseAdapter
{
  /**
   * Starts empty, so getCount returns 0 before setItems is first called.
   */
  CartItemList items = new CartItemList();
  /**
   * Row indexes (as Integer) whose count text is highlighted; CartCorrectionHandler replaces this
   * list with the fragment's overLimitIndexes.
   */
  ArrayList selectedPositions = new ArrayList();
  BaseActivity activity;
  CartFragment fragment;
  
  public CartDealAdapter(BaseActivity activity, CartFragment fragment)
  {
    this.activity = activity;
    this.fragment = fragment;
  }

  /**
   * Counts rows with editChecked set, unselectable ones included; CheckToggleClickListener
   * compares this with the row count to decide the select-all state.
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

  /**
   * The same count for normalChecked, used in mode 0.
   */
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
   * Swaps in the given list reference, then redraws the list.
   */
  public final void setItems(CartItemList newItems)
  {
    items = newItems;
    notifyDataSetChanged();
  }
  
  @Override
  public final int getCount()
  {
    // An empty cart reports zero rows.
    if (items.size() == 0) {
      return 0;
    }
    return items.size();
  }
  
  @Override
  public final Object getItem(int position)
  {
    // Returns the boxed position, not the CartItem at that position.
    return Integer.valueOf(position);
  }
  
  @Override
  public final long getItemId(int position)
  {
    return position;
  }
  
  @Override
  public final int getItemViewType(int position)
  {
    // One view type per row ties each recycled view to a single position; getViewTypeCount must
    // stay above every position returned here.
    return position;
  }
  
  @Override
  public final View getView(int index, View convertView, ViewGroup parent)
  {
    CartViewHolder holder;
    // A new row view is inflated and its subviews are cached in a CartViewHolder, which is stored
    // as the view's tag.
    if (convertView == null)
    {
      convertView = LayoutInflater.from(activity).inflate(R.layout.cell_cart_deal, parent, false);
      holder = new CartViewHolder();
      holder.checkLayout = ((FrameLayout)convertView.findViewById(R.id.check_layout));
      holder.checkImage = ((ImageView)convertView.findViewById(R.id.check_image));
      holder.image = ((ImageView)convertView.findViewById(R.id.image));
      holder.titleTv = ((TextView)convertView.findViewById(R.id.title_tv));
      holder.optionTitleTv = ((TextView)convertView.findViewById(R.id.option_title_tv));
      holder.priceCny = ((TextView)convertView.findViewById(R.id.price_cny));
      holder.priceUsd = ((TextView)convertView.findViewById(R.id.price_usd));
      holder.count = ((TextView)convertView.findViewById(R.id.count));
      holder.plus = ((ImageView)convertView.findViewById(R.id.count_plus));
      holder.minus = ((ImageView)convertView.findViewById(R.id.count_minus));
      holder.cover = convertView.findViewById(R.id.cover);
      holder.soldOut = ((ImageView)convertView.findViewById(R.id.sold_out));
      convertView.setTag(holder);
    }
    else
    {
      holder = (CartViewHolder)convertView.getTag();
    }
    // Only modes 1 and 0 set the image; any other editMode leaves whatever image the view showed
    // at its previous bind.
    if (fragment.editMode == 1)
    {
      // In edit mode unselectable items are shown as checked
      if (((CartItem)items.get(index)).editChecked) {
        holder.checkImage.setBackgroundResource(R.drawable.and_check_on);
      } else if (!((CartItem)items.get(index)).selectable) {
        holder.checkImage.setBackgroundResource(R.drawable.and_check_on);
      } else {
        holder.checkImage.setBackgroundResource(R.drawable.and_check_off);
      }
    }
    else if (fragment.editMode == 0)
    {
      // In normal mode, a checked but unselectable row is still drawn unchecked.
      if (((CartItem)items.get(index)).normalChecked)
      {
        if (((CartItem)items.get(index)).selectable) {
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
    // Tags are reset on every bind because the listeners read the row position from them at click
    // time.
    holder.count.setTag(Integer.valueOf(index));
    holder.plus.setTag(Integer.valueOf(index));
    holder.minus.setTag(Integer.valueOf(index));
    holder.checkLayout.setTag(Integer.valueOf(index));
    holder.cover.setTag(Integer.valueOf(index));
    holder.checkLayout.setOnClickListener(new CheckToggleClickListener(this));
    // Glide loads only when the view has no image or the URL changed, which avoids reloading on
    // every redraw; holder.url then records the requested URL.
    if ((holder.image.getDrawable() == null) || (!holder.url.equals(((CartItem)items.get(index)).imageUrl)))
    {
      Glide.with(activity).load(((CartItem)items.get(index)).imageUrl).crossFade().error(R.drawable.and_temp_thumb).placeholder(R.drawable.and_temp_thumb).dontTransform().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.image);
      holder.url = ((CartItem)items.get(index)).imageUrl;
    }
    holder.titleTv.setText(((CartItem)items.get(index)).title);
    holder.optionTitleTv.setText(((CartItem)items.get(index)).optionTitle);
    holder.priceCny.setText("\uffe5" + ((CartItem)items.get(index)).priceCny);
    holder.priceUsd.setText("$" + ((CartItem)items.get(index)).priceUsd);
    holder.count.setText("" + ((CartItem)items.get(index)).quantity);
    convertView.setOnLongClickListener(new ItemLongClickListener(this));
    convertView.setOnClickListener(new OpenDealClickListener(this));
    holder.plus.setOnClickListener(new IncreaseCountListener(this));
    holder.minus.setOnClickListener(new DecreaseCountListener(this));
    // Reset to black first, because the view may still hold the highlight color from an earlier
    // bind.
    holder.count.setTextColor(Color.BLACK);
    // Highlight the count of positions whose quantity was corrected
    for (Integer position : (ArrayList<Integer>)selectedPositions)
    {
      if (index == position.intValue())
      {
        holder.count.setTextColor(ContextCompat.getColor(activity, R.color.primary_color));
        break;
      }
      holder.count.setTextColor(Color.BLACK);
    }
    holder.cover.setOnClickListener(new CartItemClickListener(this));
    // Unselectable rows show the cover and sold-out image.
    if (((CartItem)items.get(index)).selectable)
    {
      holder.cover.setVisibility(View.GONE);
      holder.soldOut.setVisibility(View.GONE);
    }
    else
    {
      holder.cover.setVisibility(View.VISIBLE);
      holder.soldOut.setVisibility(View.VISIBLE);
    }
    return convertView;
  }
  
  @Override
  public final int getViewTypeCount()
  {
    // This must not fall below getCount, because every type returned by getItemViewType has to be
    // below this value.
    if (items.size() == 0) {
      return 1;
    }
    return items.size();
  }
}
