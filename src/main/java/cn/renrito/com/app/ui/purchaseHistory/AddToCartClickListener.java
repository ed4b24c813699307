/*
 * Re-adds every item of one listed order to the cart. The clicked view's tag picks the order in
 * the adapter, and each item becomes a JSON object with productId and qty. The whole array is sent
 * as a string with the stored login type and pid, and the adapter's shared success and error
 * listeners handle the reply.
 */
package cn.renrito.com.app.ui.purchaseHistory;

import android.view.View;

import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.ui.common.model.CartItem;
import cn.renrito.com.app.ui.purchaseHistory.model.PurchaseHistoryOrder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AddToCartClickListener
    implements View.OnClickListener
{
    final PurchaseHistoryAdapter adapter;

    AddToCartClickListener(PurchaseHistoryAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view)
    {
        ((PurchaseHistoryActivity)this.adapter.activity).progress.show();
        // The tag is the position set on actionButton in PurchaseHistoryAdapter.getView. The
        // progress shown above stays up until AddCartSuccessListener or AddCartErrorListener hides
        // it.
        ArrayList items = ((PurchaseHistoryOrder)this.adapter.orders.get(((Integer)view.getTag()).intValue())).items;
        JSONArray itemsJson = new JSONArray();
        for (int i = 0; i < items.size(); i++)
        {
            JSONObject itemJson = new JSONObject();
            try
            {
                itemJson.put("productId", ((CartItem)items.get(i)).productId);
                itemJson.put("qty", ((CartItem)items.get(i)).quantity);
                // Option fields are sent only when optionId is non-empty. The qty sent is
                // the ordered quantity, with refunded and canceled counts not subtracted.
                if (((CartItem)items.get(i)).optionId.length() != 0)
                {
                    itemJson.put("optionId", ((CartItem)items.get(i)).optionId);
                    itemJson.put("optionTypeId", ((CartItem)items.get(i)).optionTypeId);
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            // An item whose put failed is still appended, with whatever fields were set before the
            // failure.
            itemsJson.put(itemJson);
        }
        String str = itemsJson.toString();
        // The client is created on first use and kept on the adapter, so later clicks reuse it.
        if (this.adapter.apiClient == null)
            this.adapter.apiClient = new ApiClient();
        this.adapter.apiClient.addToCart(AppPrefs.getInstance().getLoginType(), AppPrefs.getInstance().getPid(), str, this.adapter.successListener, this.adapter.errorListener);
    }
}
