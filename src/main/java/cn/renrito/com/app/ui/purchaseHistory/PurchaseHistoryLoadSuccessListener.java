package cn.renrito.com.app.ui.purchaseHistory;

import cn.renrito.com.app.api.UpdateListener;
import cn.renrito.com.app.ui.common.model.CartItem;
import cn.renrito.com.app.ui.purchaseHistory.model.HistoryList;
import cn.renrito.com.app.ui.purchaseHistory.model.PurchaseHistoryOrder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Success callback for one page of purchase history. It parses the "data" array into orders and
 * appends them to the owner's list.
 */
final class PurchaseHistoryLoadSuccessListener extends UpdateListener
{
    final PurchaseHistoryListView owner;

    PurchaseHistoryLoadSuccessListener(PurchaseHistoryListView paramPurchaseHistoryListView)
    {
        this.owner = paramPurchaseHistoryListView;
    }

    @Override
    public void onResponse(JSONObject paramJSONObject)
    {
        // This is assigned before super.onResponse is called, so the inherited field already holds the
        // owner's activity during that call.
        this.activity = this.owner.activity;
        super.onResponse(paramJSONObject);
        // The loading flag and progress are cleared before parsing, so a JSONException below still
        // leaves the view ready for another request.
        this.owner.loading = false;
        this.owner.progress.hide();
        try
        {
            if (this.owner.items == null)
                this.owner.items = new HistoryList();
            // The first page replaces whatever was listed before
            if (this.owner.page == 0)
                this.owner.items.clear();
            // getString, getInt and getLong throw JSONException when a required key is missing.
            // The rest of the page is then skipped, and orders already added from it stay in the
            // list.
            JSONArray localJSONArray1 = paramJSONObject.getJSONArray("data");
            for (int j = 0; j < localJSONArray1.length(); j++)
            {
                JSONObject localJSONObject1 = localJSONArray1.getJSONObject(j);
                PurchaseHistoryOrder localPurchaseHistoryOrder = new PurchaseHistoryOrder();
                localPurchaseHistoryOrder.orderId = localJSONObject1.getString("orderId");
                localPurchaseHistoryOrder.orderNum = localJSONObject1.getString("orderNum");
                localPurchaseHistoryOrder.status = localJSONObject1.getString("status");
                localPurchaseHistoryOrder.orderDate = localJSONObject1.getLong("orderDate");
                localPurchaseHistoryOrder.totalItemCount = localJSONObject1.getInt("totalItemCount");
                localPurchaseHistoryOrder.grandTotal = localJSONObject1.getString("grandTotal");
                localPurchaseHistoryOrder.subTotal = localJSONObject1.getString("subTotal");
                localPurchaseHistoryOrder.shippingAmount = localJSONObject1.getString("shippingAmount");
                localPurchaseHistoryOrder.discountAmount = localJSONObject1.getString("discountAmount");
                // paymentMethod, items and thumbnail are optional. When one is absent, the field
                // keeps the value the new object starts with.
                if (localJSONObject1.has("paymentMethod"))
                    localPurchaseHistoryOrder.paymentMethod = localJSONObject1.getString("paymentMethod");
                if (localJSONObject1.has("items"))
                {
                    JSONArray localJSONArray2 = localJSONObject1.getJSONArray("items");
                    ArrayList localArrayList = new ArrayList();
                    for (int k = 0; k < localJSONArray2.length(); k++)
                    {
                        JSONObject localJSONObject2 = localJSONArray2.getJSONObject(k);
                        CartItem localCartItem = new CartItem();
                        localCartItem.productId = localJSONObject2.getString("productId");
                        localCartItem.title = localJSONObject2.getString("productName");
                        if (localJSONObject2.has("thumbnail"))
                            localCartItem.imageUrl = localJSONObject2.getString("thumbnail");
                        localCartItem.priceUsd = localJSONObject2.getString("itemPrice");
                        localCartItem.quantity = localJSONObject2.getInt("orderedQty");
                        localCartItem.refundedQty = localJSONObject2.getInt("refundedQty");
                        localCartItem.canceledQty = localJSONObject2.getInt("canceledQty");
                        // productOptionName and optionTypeId are read only when optionId is
                        // present, and then all three are required.
                        if (localJSONObject2.has("optionId"))
                        {
                            localCartItem.option = localJSONObject2.getString("productOptionName");
                            localCartItem.optionId = localJSONObject2.getString("optionId");
                            localCartItem.optionTypeId = localJSONObject2.getString("optionTypeId");
                        }
                        localArrayList.add(localCartItem);
                    }
                    localPurchaseHistoryOrder.items = localArrayList;
                }
                this.owner.items.add(localPurchaseHistoryOrder);
            }
            // The adapter gets the same list object, so later appends to items show up there after
            // the next notify. An empty later page changes nothing, so the list is not laid out
            // again, and its scroll listener does not ask for the next page at once.
            this.owner.adapter.orders = this.owner.items;
            if (localJSONArray1.length() != 0 || this.owner.page == 0)
                this.owner.adapter.notifyDataSetChanged();
            if (this.owner.page != 0)
                this.owner.page++;
            // 0 is View.VISIBLE. Message 2 is queued after 200 ms only while the cover view is
            // shown.
            if (this.owner.coverView.getVisibility() == 0)
                this.owner.handler.sendEmptyMessageDelayed(2, 200L);
            // While refreshing, message 1 follows after 1.5 s. The error listener sends the same
            // message.
            if (this.owner.refreshing)
                this.owner.handler.sendEmptyMessageDelayed(1, 1500L);
            // The empty-history layout is shown when nothing is listed after this page. This
            // method doesn't hide it otherwise.
            if (this.owner.items.size() == 0)
                this.owner.noHistoryLayout.setVisibility(0);
            return;
        }
        catch (JSONException localJSONException)
        {
            localJSONException.printStackTrace();
        }
    }
}
