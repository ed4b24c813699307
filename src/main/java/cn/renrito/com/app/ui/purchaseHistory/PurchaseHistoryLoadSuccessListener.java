/*
 * Turns one page of the purchase history response into PurchaseHistoryOrder objects with their
 * CartItem lists, and appends them to the owner's items after clearing the list for page 0. It
 * then shares that list with the adapter, advances page, and queues handler messages for the cover
 * view and refresh. When no orders are held, it shows the empty-history layout.
 */
package cn.renrito.com.app.ui.purchaseHistory;

import android.view.View;

import cn.renrito.com.app.api.UpdateListener;
import cn.renrito.com.app.ui.common.model.CartItem;
import cn.renrito.com.app.ui.purchaseHistory.model.HistoryList;
import cn.renrito.com.app.ui.purchaseHistory.model.PurchaseHistoryOrder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PurchaseHistoryLoadSuccessListener extends UpdateListener
{
    final PurchaseHistoryListView owner;

    PurchaseHistoryLoadSuccessListener(PurchaseHistoryListView owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        // This is assigned before super.onResponse is called, so the inherited field already holds the
        // owner's activity during that call.
        this.activity = this.owner.activity;
        super.onResponse(response);
        // loading and the progress indicator are reset before parsing, so they are reset even when
        // the parse fails.
        this.owner.loading = false;
        this.owner.progress.hide();
        try
        {
            // items is created on the first response that finds it null.
            if (this.owner.items == null)
                this.owner.items = new HistoryList();
            // The first page replaces whatever was listed before
            if (this.owner.page == 0)
                this.owner.items.clear();
            // A missing data array throws here, after the page-0 clear, and the rest of this
            // method is skipped.
            JSONArray orders = response.getJSONArray("data");
            for (int j = 0; j < orders.length(); j++)
            {
                JSONObject orderJson = orders.getJSONObject(j);
                PurchaseHistoryOrder order = new PurchaseHistoryOrder();
                // The keys orderId through discountAmount are required. A missing key throws,
                // which stops the loop, keeps the orders already appended to items, and skips the
                // adapter update below.
                order.orderId = orderJson.getString("orderId");
                order.orderNum = orderJson.getString("orderNum");
                order.status = orderJson.getString("status");
                order.orderDate = orderJson.getLong("orderDate");
                order.totalItemCount = orderJson.getInt("totalItemCount");
                order.grandTotal = orderJson.getString("grandTotal");
                order.subTotal = orderJson.getString("subTotal");
                order.shippingAmount = orderJson.getString("shippingAmount");
                order.discountAmount = orderJson.getString("discountAmount");
                // paymentMethod and items are optional and are assigned only when present.
                if (orderJson.has("paymentMethod"))
                    order.paymentMethod = orderJson.getString("paymentMethod");
                if (orderJson.has("items"))
                {
                    JSONArray itemsJson = orderJson.getJSONArray("items");
                    ArrayList orderItems = new ArrayList();
                    for (int k = 0; k < itemsJson.length(); k++)
                    {
                        JSONObject itemJson = itemsJson.getJSONObject(k);
                        CartItem item = new CartItem();
                        // productId, productName, itemPrice and the three quantity fields are
                        // required for each item, while thumbnail is optional.
                        item.productId = itemJson.getString("productId");
                        item.title = itemJson.getString("productName");
                        if (itemJson.has("thumbnail"))
                            item.imageUrl = itemJson.getString("thumbnail");
                        item.priceUsd = itemJson.getString("itemPrice");
                        item.quantity = itemJson.getInt("orderedQty");
                        item.refundedQty = itemJson.getInt("refundedQty");
                        item.canceledQty = itemJson.getInt("canceledQty");
                        // The three option fields are read together whenever optionId is present,
                        // so productOptionName and optionTypeId must come with it.
                        if (itemJson.has("optionId"))
                        {
                            item.option = itemJson.getString("productOptionName");
                            item.optionId = itemJson.getString("optionId");
                            item.optionTypeId = itemJson.getString("optionTypeId");
                        }
                        orderItems.add(item);
                    }
                    order.items = orderItems;
                }
                this.owner.items.add(order);
            }
            // The adapter gets the same list object, so later appends to items show up there after
            // the next notify. An empty later page changes nothing, so the list is not laid out
            // again, and its scroll listener does not ask for the next page at once.
            this.owner.adapter.orders = this.owner.items;
            if (orders.length() != 0 || this.owner.page == 0)
                this.owner.adapter.notifyDataSetChanged();
            // A page-0 load leaves page at 0; for a later page the counter moves on, e.g. 2
            // becomes 3 after that page arrives.
            if (this.owner.page != 0)
                this.owner.page++;
            // Message 2 is queued after 200 ms only while the cover view is shown.
            if (this.owner.coverView.getVisibility() == View.VISIBLE)
                this.owner.handler.sendEmptyMessageDelayed(2, 200L);
            // During a refresh, message 1 is queued after 1500 ms, the same delay the error
            // listener uses.
            if (this.owner.refreshing)
                this.owner.handler.sendEmptyMessageDelayed(1, 1500L);
            // Shown when items is still empty after this page, e.g. a page-0 reply with an empty
            // data array.
            if (this.owner.items.size() == 0)
                this.owner.noHistoryLayout.setVisibility(View.VISIBLE);
            return;
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
