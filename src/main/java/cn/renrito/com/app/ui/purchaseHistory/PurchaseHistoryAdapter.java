/*
 * Binds the purchase history list, where each row shows one order's status label, its order
 * number, its item count with the grand total, and a preview of its first item. Rows carry their
 * position as a tag. The click listeners created on each bind use that tag to look up the order in
 * orders, either to open PurchaseHistoryDetailActivity with the order's items and a positional
 * info list, or to re-add the order to the cart through apiClient. The add-to-cart success and
 * error listeners are created once per adapter, so all row buttons share them.
 */
package cn.renrito.com.app.ui.purchaseHistory;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Button;
import android.widget.TextView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.api.UpdateListener;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.ResizableImageView;
import cn.renrito.com.app.ui.common.model.CartItem;
import cn.renrito.com.app.ui.purchaseHistory.model.HistoryList;
import cn.renrito.com.app.ui.purchaseHistory.model.PurchaseHistoryOrder;
import cn.renrito.com.app.ui.purchaseHistory.model.ViewHolder;
import cn.renrito.com.app.util2.CommonUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public final class PurchaseHistoryAdapter extends BaseAdapter
{
    /**
     * The listeners read this and cast it to PurchaseHistoryActivity for its progress indicator,
     * so add-to-cart clicks need the adapter to be built with that activity.
     */
    BaseActivity activity;
    /**
     * Stays null until the first add-to-cart click creates it.
     */
    ApiClient apiClient;
    /**
     * Both listeners are created once with the adapter and passed to every add-to-cart request.
     */
    ApiErrorListener errorListener = new AddCartErrorListener(this);
    /**
     * Starts empty and is replaced with PurchaseHistoryListView's list object after each
     * successful load.
     */
    HistoryList orders = new HistoryList();
    UpdateListener successListener = new AddCartSuccessListener(this);

    public PurchaseHistoryAdapter(BaseActivity activity)
    {
        this.activity = activity;
    }

    /**
     * The string resource is used as a String.format pattern, with the quantity as its one
     * argument.
     */
    private String formatQty(int quantity)
    {
        return String.format(this.activity.getString(R.string.purchase_history_summry_qty), new Object[] { Integer.valueOf(quantity) });
    }

    /**
     * Maps the server status to a label. Any status outside the six cases, such as "returned",
     * falls back to the pending label.
     */
    private String statusLabel(String status)
    {
        String str;
        switch (status)
        {
        case "pending":
            str = this.activity.getString(R.string.purchase_status_pending);
            break;
        case "order_check":
            str = this.activity.getString(R.string.purchase_status_order_check);
            break;
        case "shipping":
            str = this.activity.getString(R.string.purchase_status_shipping);
            break;
        case "complete":
            str = this.activity.getString(R.string.purchase_status_complete);
            break;
        case "canceled":
            str = this.activity.getString(R.string.purchase_status_canceled);
            break;
        case "refund":
            str = this.activity.getString(R.string.purchase_status_refund);
            break;
        default:
            str = this.activity.getString(R.string.purchase_status_pending);
            break;
        }
        return str;
    }

    /**
     * Opens the detail screen for the order at this position. The order-info list is positional:
     * id, number, formatted date, status label, grand total, shipping, discount, then grand total
     * and shipping again. Readers of EXTRA_HISTORY_DATA depend on this order.
     */
    static void openOrderDetail(PurchaseHistoryAdapter adapter, int position)
    {
        Intent intent = new Intent(adapter.activity, PurchaseHistoryDetailActivity.class);
        ArrayList orderInfo = new ArrayList();
        // position must be a valid index into orders, as carried by the row's tag.
        orderInfo.add(((PurchaseHistoryOrder)adapter.orders.get(position)).orderId);
        orderInfo.add(((PurchaseHistoryOrder)adapter.orders.get(position)).orderNum);
        long l = ((PurchaseHistoryOrder)adapter.orders.get(position)).orderDate;
        orderInfo.add(adapter.activity.getString(R.string.purchase_order_date) + " " + CommonUtil.formatDate(l, 1, true));
        String str;
        // An order under check with a zero subtotal gets its own label
        if ((((PurchaseHistoryOrder)adapter.orders.get(position)).status.equals("order_check")) && (Float.parseFloat(((PurchaseHistoryOrder)adapter.orders.get(position)).subTotal) == 0.0F))
            str = adapter.activity.getString(R.string.purchase_status_order_check_2);
        else
            str = adapter.statusLabel(((PurchaseHistoryOrder)adapter.orders.get(position)).status);
        orderInfo.add(str);
        orderInfo.add(((PurchaseHistoryOrder)adapter.orders.get(position)).grandTotal);
        orderInfo.add(((PurchaseHistoryOrder)adapter.orders.get(position)).shippingAmount);
        orderInfo.add(((PurchaseHistoryOrder)adapter.orders.get(position)).discountAmount);
        orderInfo.add(((PurchaseHistoryOrder)adapter.orders.get(position)).grandTotal);
        orderInfo.add(((PurchaseHistoryOrder)adapter.orders.get(position)).shippingAmount);
        intent.putExtra(PurchaseHistoryDetailActivity.EXTRA_HISTORY_ITEMS, ((PurchaseHistoryOrder)adapter.orders.get(position)).items);
        intent.putExtra(PurchaseHistoryDetailActivity.EXTRA_HISTORY_DATA, orderInfo);
        adapter.activity.startActivityForResultAnimated(intent, 0);
    }

    @Override
    public int getCount()
    {
        return this.orders.size();
    }

    @Override
    public Object getItem(int position)
    {
        return this.orders.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Row ids are the positions, so they change whenever orders changes.
        return position;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Each position is its own view type, so ListView hands back a recycled view only for the
        // same position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        Object holder;
        String str1;
        // A fresh row inflates cell_purchase_history and caches its child views in a ViewHolder
        // stored as the row's tag.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.cell_purchase_history, parent, false);
            holder = new ViewHolder();
            ((ViewHolder)holder).root = ((LinearLayout)convertView.findViewById(R.id.history_cell));
            ((ViewHolder)holder).title = ((TextView)convertView.findViewById(R.id.status));
            ((ViewHolder)holder).price = ((TextView)convertView.findViewById(R.id.order_date));
            ((ViewHolder)holder).date = ((TextView)convertView.findViewById(R.id.summary_price));
            ((ViewHolder)holder).detailLayout = ((LinearLayout)convertView.findViewById(R.id.order_list_layout));
            ((ViewHolder)holder).thumbnailLayout = ((FrameLayout)convertView.findViewById(R.id.add_cart_bt_layout));
            ((ViewHolder)holder).actionButton = ((Button)convertView.findViewById(R.id.add_cart_bt));
            // holder.price holds the order_date view and holder.date the summary_price view, and
            // the setText calls below follow that pairing.
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)convertView.getTag();
        }
        // This uses the same label rule as openOrderDetail: an order_check order whose subTotal
        // parses to zero, e.g. "0.00" giving 0.0, shows the order_check_2 label.
        if ((((PurchaseHistoryOrder)this.orders.get(position)).status.equals("order_check")) && (Float.parseFloat(((PurchaseHistoryOrder)this.orders.get(position)).subTotal) == 0.0F))
            str1 = this.activity.getString(R.string.purchase_status_order_check_2);
        else
            str1 = statusLabel(((PurchaseHistoryOrder)this.orders.get(position)).status);
        ((ViewHolder)holder).title.setText(str1);
        ((ViewHolder)holder).price.setText(this.activity.getString(R.string.purchase_history_detail_order_num) + " " + ((PurchaseHistoryOrder)this.orders.get(position)).orderNum);
        // An alipaycrossborder_payment order formats grandTotal with
        // purchase_history_summry_price, and every other method uses
        // purchase_history_summry_price2. Both follow the quantity text and a space.
        if (((PurchaseHistoryOrder)this.orders.get(position)).paymentMethod.equals("alipaycrossborder_payment"))
            ((ViewHolder)holder).date.setText(formatQty(((PurchaseHistoryOrder)this.orders.get(position)).totalItemCount) + " " + String.format(this.activity.getString(R.string.purchase_history_summry_price), new Object[] { ((PurchaseHistoryOrder)this.orders.get(position)).grandTotal }));
        else
            ((ViewHolder)holder).date.setText(formatQty(((PurchaseHistoryOrder)this.orders.get(position)).totalItemCount) + " " + String.format(this.activity.getString(R.string.purchase_history_summry_price2), new Object[] { ((PurchaseHistoryOrder)this.orders.get(position)).grandTotal }));
        ((ViewHolder)holder).detailLayout.removeAllViews();
        // Only the first item of an order is previewed in the list
        if (((PurchaseHistoryOrder)this.orders.get(position)).items.size() > 0)
        {
            // detailLayout was cleared just above, so binding the same row again leaves exactly
            // one preview.
            LinearLayout detailLayout = ((ViewHolder)holder).detailLayout;
            CartItem item = (CartItem)((PurchaseHistoryOrder)this.orders.get(position)).items.get(0);
            // The row is inflated against a throwaway LinearLayout with attachToRoot false, so it
            // gets layout params without being attached there; it is added to detailLayout below.
            LinearLayout itemView = (LinearLayout)LayoutInflater.from(this.activity).inflate(R.layout.cell_history_deal, new LinearLayout(this.activity), false);
            // Glide shows and_temp_thumb while loading and on failure, skips transformations, and
            // caches both source and result on disk.
            Glide.with(this.activity).load(item.imageUrl).crossFade().error(R.drawable.and_temp_thumb).placeholder(R.drawable.and_temp_thumb).dontTransform().diskCacheStrategy(DiskCacheStrategy.ALL).into((ResizableImageView)itemView.findViewById(R.id.image));
            ((TextView)itemView.findViewById(R.id.title_tv)).setText(item.title);
            ((TextView)itemView.findViewById(R.id.option_title_tv)).setText(item.option);
            ((TextView)itemView.findViewById(R.id.price_usd)).setText("$" + item.priceUsd);
            ((TextView)itemView.findViewById(R.id.count)).setText("x" + item.quantity);
            // The divider and the CNY price are hidden in the list preview.
            itemView.findViewById(R.id.bot_div).setVisibility(View.GONE);
            itemView.findViewById(R.id.price_cny).setVisibility(View.GONE);
            detailLayout.addView(itemView);
        }
        ((ViewHolder)holder).thumbnailLayout.setVisibility(View.GONE);
        ((ViewHolder)holder).actionButton.setTag(Integer.valueOf(position));
        ((ViewHolder)holder).actionButton.setOnClickListener(new AddToCartClickListener(this));
        ((ViewHolder)holder).root.setTag(Integer.valueOf(position));
        ((ViewHolder)holder).root.setOnClickListener(new OrderItemClickListener(this));
        // The add-to-cart and row listeners above are new on each bind and read the position back
        // from the tags, so they act on the order currently at that position.
        return convertView;
    }

    @Override
    public int getViewTypeCount()
    {
        // The view type count must be at least 1, so an empty list still reports one type.
        // Otherwise the count matches the per-position types from getItemViewType.
        if (getCount() == 0)
            return 1;
        return getCount();
    }
}
