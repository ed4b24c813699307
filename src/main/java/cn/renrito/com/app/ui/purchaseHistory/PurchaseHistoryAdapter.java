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

/**
 * Adapter for purchase-history rows. Each row shows a status label, the order number, quantity and
 * total, and a preview of the first item, with add-to-cart and open-detail actions.
 */
public final class PurchaseHistoryAdapter extends BaseAdapter
{
    BaseActivity activity;
    ApiClient apiClient;
    ApiErrorListener errorListener = new AddCartErrorListener(this);
    /**
     * Starts empty, so getCount is 0 until the load listener hands over the owner's list.
     */
    HistoryList orders = new HistoryList();
    UpdateListener successListener = new AddCartSuccessListener(this);

    public PurchaseHistoryAdapter(BaseActivity paramBaseActivity)
    {
        this.activity = paramBaseActivity;
    }

    /**
     * Fills the single integer placeholder of the quantity format, e.g. 3 items gives that string
     * with 3 in it.
     */
    private String formatQty(int paramInt)
    {
        return String.format(this.activity.getString(R.string.purchase_history_summry_qty), new Object[] { Integer.valueOf(paramInt) });
    }

    /**
     * Maps a status to its label, and any unknown status falls back to the pending label.
     * Switching on a null string throws NullPointerException.
     */
    private String statusLabel(String paramString)
    {
        String str;
        switch (paramString)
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
    static void openOrderDetail(PurchaseHistoryAdapter paramPurchaseHistoryAdapter, int paramInt)
    {
        Intent localIntent = new Intent(paramPurchaseHistoryAdapter.activity, PurchaseHistoryDetailActivity.class);
        ArrayList localArrayList = new ArrayList();
        localArrayList.add(((PurchaseHistoryOrder)paramPurchaseHistoryAdapter.orders.get(paramInt)).orderId);
        localArrayList.add(((PurchaseHistoryOrder)paramPurchaseHistoryAdapter.orders.get(paramInt)).orderNum);
        long l = ((PurchaseHistoryOrder)paramPurchaseHistoryAdapter.orders.get(paramInt)).orderDate;
        localArrayList.add(paramPurchaseHistoryAdapter.activity.getString(R.string.purchase_order_date) + " " + CommonUtil.formatDate(l, 1, true));
        // subTotal is parsed only for order_check orders, since && short-circuits. For those it
        // must be numeric, or parseFloat throws NumberFormatException.
        String str;
        // An order under check with a zero subtotal gets its own label
        if ((((PurchaseHistoryOrder)paramPurchaseHistoryAdapter.orders.get(paramInt)).status.equals("order_check")) && (Float.parseFloat(((PurchaseHistoryOrder)paramPurchaseHistoryAdapter.orders.get(paramInt)).subTotal) == 0.0F))
            str = paramPurchaseHistoryAdapter.activity.getString(R.string.purchase_status_order_check_2);
        else
            str = paramPurchaseHistoryAdapter.statusLabel(((PurchaseHistoryOrder)paramPurchaseHistoryAdapter.orders.get(paramInt)).status);
        localArrayList.add(str);
        localArrayList.add(((PurchaseHistoryOrder)paramPurchaseHistoryAdapter.orders.get(paramInt)).grandTotal);
        localArrayList.add(((PurchaseHistoryOrder)paramPurchaseHistoryAdapter.orders.get(paramInt)).shippingAmount);
        localArrayList.add(((PurchaseHistoryOrder)paramPurchaseHistoryAdapter.orders.get(paramInt)).discountAmount);
        localArrayList.add(((PurchaseHistoryOrder)paramPurchaseHistoryAdapter.orders.get(paramInt)).grandTotal);
        localArrayList.add(((PurchaseHistoryOrder)paramPurchaseHistoryAdapter.orders.get(paramInt)).shippingAmount);
        localIntent.putExtra(PurchaseHistoryDetailActivity.EXTRA_HISTORY_ITEMS, ((PurchaseHistoryOrder)paramPurchaseHistoryAdapter.orders.get(paramInt)).items);
        localIntent.putExtra(PurchaseHistoryDetailActivity.EXTRA_HISTORY_DATA, localArrayList);
        paramPurchaseHistoryAdapter.activity.startActivityForResultAnimated(localIntent, 0);
    }

    @Override
    public int getCount()
    {
        return this.orders.size();
    }

    @Override
    public Object getItem(int paramInt)
    {
        return this.orders.get(paramInt);
    }

    @Override
    public long getItemId(int paramInt)
    {
        // The position serves as the id, so ids change whenever the list is reloaded.
        return paramInt;
    }

    @Override
    public int getItemViewType(int paramInt)
    {
        // Every position is its own view type, so a recycled row is only handed back for that same
        // position.
        return paramInt;
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        Object localObject;
        String str1;
        // A holder is created once per inflated row and kept as its tag. Rows passed back in are
        // expected to carry one.
        if (paramView == null)
        {
            paramView = LayoutInflater.from(this.activity).inflate(R.layout.cell_purchase_history, paramViewGroup, false);
            localObject = new ViewHolder();
            ((ViewHolder)localObject).root = ((LinearLayout)paramView.findViewById(R.id.history_cell));
            ((ViewHolder)localObject).title = ((TextView)paramView.findViewById(R.id.status));
            ((ViewHolder)localObject).price = ((TextView)paramView.findViewById(R.id.order_date));
            ((ViewHolder)localObject).date = ((TextView)paramView.findViewById(R.id.summary_price));
            ((ViewHolder)localObject).detailLayout = ((LinearLayout)paramView.findViewById(R.id.order_list_layout));
            ((ViewHolder)localObject).thumbnailLayout = ((FrameLayout)paramView.findViewById(R.id.add_cart_bt_layout));
            ((ViewHolder)localObject).actionButton = ((Button)paramView.findViewById(R.id.add_cart_bt));
            paramView.setTag(localObject);
        }
        else
        {
            localObject = (ViewHolder)paramView.getTag();
        }
        // This is the same zero-subtotal rule as in openOrderDetail. Keep both in step.
        if ((((PurchaseHistoryOrder)this.orders.get(paramInt)).status.equals("order_check")) && (Float.parseFloat(((PurchaseHistoryOrder)this.orders.get(paramInt)).subTotal) == 0.0F))
            str1 = this.activity.getString(R.string.purchase_status_order_check_2);
        else
            str1 = statusLabel(((PurchaseHistoryOrder)this.orders.get(paramInt)).status);
        ((ViewHolder)localObject).title.setText(str1);
        ((ViewHolder)localObject).price.setText(this.activity.getString(R.string.purchase_history_detail_order_num) + " " + ((PurchaseHistoryOrder)this.orders.get(paramInt)).orderNum);
        // Only "alipaycrossborder_payment" uses summry_price, and every other method uses
        // summry_price2. Both take the grand total string.
        if (((PurchaseHistoryOrder)this.orders.get(paramInt)).paymentMethod.equals("alipaycrossborder_payment"))
            ((ViewHolder)localObject).date.setText(formatQty(((PurchaseHistoryOrder)this.orders.get(paramInt)).totalItemCount) + " " + String.format(this.activity.getString(R.string.purchase_history_summry_price), new Object[] { ((PurchaseHistoryOrder)this.orders.get(paramInt)).grandTotal }));
        else
            ((ViewHolder)localObject).date.setText(formatQty(((PurchaseHistoryOrder)this.orders.get(paramInt)).totalItemCount) + " " + String.format(this.activity.getString(R.string.purchase_history_summry_price2), new Object[] { ((PurchaseHistoryOrder)this.orders.get(paramInt)).grandTotal }));
        ((ViewHolder)localObject).detailLayout.removeAllViews();
        // Only the first item of an order is previewed in the list
        if (((PurchaseHistoryOrder)this.orders.get(paramInt)).items.size() > 0)
        {
            // detailLayout was emptied just above, so a reused row holds only this one preview.
            LinearLayout localLinearLayout = ((ViewHolder)localObject).detailLayout;
            CartItem localCartItem = (CartItem)((PurchaseHistoryOrder)this.orders.get(paramInt)).items.get(0);
            // This is inflated against a throwaway parent so layout params resolve without
            // attaching. It is added to detailLayout below.
            LinearLayout localView = (LinearLayout)LayoutInflater.from(this.activity).inflate(R.layout.cell_history_deal, new LinearLayout(this.activity), false);
            Glide.with(this.activity).load(localCartItem.imageUrl).crossFade().error(R.drawable.and_temp_thumb).placeholder(R.drawable.and_temp_thumb).dontTransform().diskCacheStrategy(DiskCacheStrategy.ALL).into((ResizableImageView)localView.findViewById(R.id.image));
            ((TextView)localView.findViewById(R.id.title_tv)).setText(localCartItem.title);
            ((TextView)localView.findViewById(R.id.option_title_tv)).setText(localCartItem.option);
            ((TextView)localView.findViewById(R.id.price_usd)).setText("$" + localCartItem.priceUsd);
            ((TextView)localView.findViewById(R.id.count)).setText("x" + localCartItem.quantity);
            // 8 is View.GONE. The divider and the CNY price are hidden in the list preview.
            localView.findViewById(R.id.bot_div).setVisibility(8);
            localView.findViewById(R.id.price_cny).setVisibility(8);
            localLinearLayout.addView(localView);
        }
        ((ViewHolder)localObject).thumbnailLayout.setVisibility(8);
        ((ViewHolder)localObject).actionButton.setTag(Integer.valueOf(paramInt));
        ((ViewHolder)localObject).actionButton.setOnClickListener(new AddToCartClickListener(this));
        ((ViewHolder)localObject).root.setTag(Integer.valueOf(paramInt));
        ((ViewHolder)localObject).root.setOnClickListener(new OrderItemClickListener(this));
        // Both click listeners read the position back from the tags set above. New listener
        // objects are made on every bind.
        return paramView;
    }

    @Override
    public int getViewTypeCount()
    {
        // A list must report at least one view type, so an empty list still returns 1.
        if (getCount() == 0)
            return 1;
        return getCount();
    }
}
