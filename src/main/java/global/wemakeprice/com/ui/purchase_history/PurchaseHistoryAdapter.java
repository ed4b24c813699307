/*
 * Turns a list of PurchasedData orders into rows for a RecyclerView. Each row shows a status
 * label, the order number, a quantity-and-total line and a preview of only the first item of the
 * order. Tapping a row first writes a formatted order date and status string onto that order. It
 * then serializes the order with Gson and opens PurchaseHistoryDetailActivity with request code
 * 11, which PurchaseHistoryActivity checks for a deleted order number. The list field is filled
 * from outside and may be null, which shows no rows.
 */
package global.wemakeprice.com.ui.purchase_history;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.renrito.com.app.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;

import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.basemodule.view.BaseViewHolder;
import global.wemakeprice.com.basemodule.view.ResizableImageView;
import global.wemakeprice.com.network.model.DealData;
import global.wemakeprice.com.network.model.PurchasedData;
import global.wemakeprice.com.util.DisplayUtil;

import java.util.List;

final class PurchaseHistoryAdapter extends RecyclerView.Adapter {

    /**
     * Assigned from outside this class; getItemCount treats null as an empty list.
     */
    List<PurchasedData> purchases;

    BaseActivity activity;

    PurchaseHistoryAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(activity)
                .inflate(R.layout.cell_purchase_history, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only gives a holder back to the row
        // position it was created for.
        return position;
    }

    private String formatQty(int qty) {
        // Puts the count into the localized quantity format string, for example 3 items in the
        // summary line.
        return String.format(activity.getString(R.string.purchase_history_summry_qty), qty);
    }

    /**
     * Maps a server status to a localized label. Any unrecognized value falls back to the pending
     * label, and a null status makes the switch throw.
     */
    final String getStatusLabel(String status) {
        String label;

        switch (status) {
            case "pending"		:
                label = activity.getString(R.string.purchase_status_pending);
                break;
            case "order_check" 	:
                label = activity.getString(R.string.purchase_status_order_check);
                break;
            case "shipping" 	:
                label = activity.getString(R.string.purchase_status_shipping);
                break;
            case "complete" 	:
                label = activity.getString(R.string.purchase_status_complete);
                break;
            case "canceled" 	:
                label = activity.getString(R.string.purchase_status_canceled);
                break;
            case "refund" 		:
                label = activity.getString(R.string.purchase_status_refund);
                break;
            default 			:
                label = activity.getString(R.string.purchase_status_pending);
                break;
        }
        return label;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;

        String status = purchases.get(position).getStatus();
        // An order_check order whose subtotal parses to zero gets its own label. A subtotal of
        // "0.00" gives purchase_status_order_check_2, while "12.50" goes through getStatusLabel.
        // The subtotal must be a numeric string for parseFloat.
        if (status.equals("order_check") && Float.parseFloat(purchases.get(position).getSubTotal()) == 0) {
            status = activity.getString(R.string.purchase_status_order_check_2);
        }
        else {
            status = getStatusLabel(purchases.get(position).getStatus());
        }
        viewHolder.status.setText(status);
        viewHolder.orderNum.setText(activity.getString(R.string.purchase_history_detail_order_num)	+ " "	+ purchases.get(position).getOrderNum());


        // Cross-border Alipay orders format the grand total with one price string, and every other
        // payment method uses the second.
        if (purchases.get(position).getPaymentMethod().equals("alipaycrossborder_payment")) {
            viewHolder.summaryPrice.setText(formatQty(purchases.get(position).getTotalItemCount())
                    + " " + String.format(activity.getString(R.string.purchase_history_summry_price)
                    , purchases.get(position).getGrandTotal()));
        }
        else {
            viewHolder.summaryPrice.setText(formatQty(purchases.get(position).getTotalItemCount())
                    + " " + String.format(activity.getString(R.string.purchase_history_summry_price2)
                    , purchases.get(position).getGrandTotal()));
        }

        // Cleared first because holders are bound again, and the preview would otherwise pile up
        // on top of the earlier one.
        viewHolder.orderListLayout.removeAllViews();
        if (purchases.get(position).getItems().size() > 0) {
            LinearLayout orderListLayout = viewHolder.orderListLayout;

            // Only the first item is previewed, and an order with no items shows no preview at
            // all.
            DealData deal = purchases.get(position).getItems().get(0);

            LinearLayout convertView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.cell_history_deal, new LinearLayout(activity), false);

            Glide.with(activity)
                    .load(deal.getThumbnail())
                    .h()
                    .d(R.drawable.and_temp_thumb)
                    .c(R.drawable.and_temp_thumb)
                    .j()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into((ResizableImageView) convertView.findViewById(R.id.image));
            ((TextView) convertView.findViewById(R.id.title_tv)).setText(deal.getTitle());
            ((TextView) convertView.findViewById(R.id.option_title_tv)).setText(deal.getOptionTitle());
            ((TextView) convertView.findViewById(R.id.price_usd)).setText("$" + deal.getItemPrice());
            ((TextView) convertView.findViewById(R.id.count)).setText("x" + deal.getOrderedQty());
            // The divider and the CNY price line of the deal cell are hidden in this list.
            convertView.findViewById(R.id.bot_div).setVisibility(View.GONE);
            convertView.findViewById(R.id.price_cny).setVisibility(View.GONE);

            orderListLayout.addView(convertView);
        }


        // The position is stored on the view and read back when clicked, rather than captured by
        // the listener.
        viewHolder.layout.setTag(position);
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (Integer) v.getTag();
                Intent intent = new Intent(activity, PurchaseHistoryDetailActivity.class);

                // The formatted date and the status label are written onto the order object itself
                // before serialization, so the detail screen gets them ready to display.
                purchases.get(position).setOrderDateStr(activity.getString(R.string.purchase_order_date) + " " + DisplayUtil.formatDate(purchases.get(position).getOrderDate(), 1, true));

                String status = "";
                // Same status rule as in binding, so statusStr matches the label shown in the row.
                if (purchases.get(position).getStatus().equals("order_check") && Float.parseFloat(purchases.get(position).getSubTotal()) == 0) {
                    status = activity.getString(R.string.purchase_status_order_check_2);
                }
                else {
                    status = getStatusLabel(purchases.get(position).getStatus());
                }

                purchases.get(position).setStatusStr(status);
                Gson gson = new Gson();
                intent.putExtra(PurchaseHistoryDetailActivity.KEY_PURCHASED_DATA, gson.toJson(purchases.get(position), PurchasedData.class));
                // Request code 11 is the one PurchaseHistoryActivity.onActivityResult treats as a
                // possible deletion.
                activity.startActivityForResult(intent, 11);
            }
        });
    }

    @Override
    public final int getItemCount() {
        return purchases == null ? 0 : purchases.size();
    }

    class HistoryViewHolder extends  BaseViewHolder {
        /**
         * These fields are assigned by PurchaseHistoryAdapter$HistoryViewHolder_ViewBinding.
         */
        @BindView(R.id.history_cell)        LinearLayout layout;
        @BindView(R.id.status)              TextView status;
        @BindView(R.id.order_date)          TextView orderNum;
        @BindView(R.id.summary_price)       TextView summaryPrice;
        @BindView(R.id.order_list_layout)   LinearLayout orderListLayout;

        HistoryViewHolder(View itemView) {
            super(itemView);
        }
    }
}
