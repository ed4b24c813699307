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

/**
 * Re-adds every item of an order to the cart. The order is found by the position stored in the
 * button tag, and the progress shown here is dismissed by either add-cart listener.
 */
final class AddToCartClickListener
    implements View.OnClickListener
{
    final PurchaseHistoryAdapter adapter;

    AddToCartClickListener(PurchaseHistoryAdapter paramPurchaseHistoryAdapter)
    {
        this.adapter = paramPurchaseHistoryAdapter;
    }

    @Override
    public void onClick(View paramView)
    {
        ((PurchaseHistoryActivity)this.adapter.activity).progress.show();
        // The tag holds the row position set in getView. It indexes the adapter's current orders.
        ArrayList localArrayList = ((PurchaseHistoryOrder)this.adapter.orders.get(((Integer)paramView.getTag()).intValue())).items;
        JSONArray localJSONArray = new JSONArray();
        for (int i = 0; i < localArrayList.size(); i++)
        {
            JSONObject localJSONObject = new JSONObject();
            try
            {
                localJSONObject.put("productId", ((CartItem)localArrayList.get(i)).productId);
                localJSONObject.put("qty", ((CartItem)localArrayList.get(i)).quantity);
                // Option fields are sent only when optionId is non-empty. The qty sent is
                // the ordered quantity, with refunded and canceled counts not subtracted.
                if (((CartItem)localArrayList.get(i)).optionId.length() != 0)
                {
                    localJSONObject.put("optionId", ((CartItem)localArrayList.get(i)).optionId);
                    localJSONObject.put("optionTypeId", ((CartItem)localArrayList.get(i)).optionTypeId);
                }
            }
            catch (JSONException localJSONException)
            {
                // A failed put still lets the partly filled object be appended below.
                localJSONException.printStackTrace();
            }
            localJSONArray.put(localJSONObject);
        }
        String str = localJSONArray.toString();
        // The client is created on first use and then kept on the adapter.
        if (this.adapter.apiClient == null)
            this.adapter.apiClient = new ApiClient();
        this.adapter.apiClient.addToCart(AppPrefs.getInstance().getLoginType(), AppPrefs.getInstance().getPid(), str, this.adapter.successListener, this.adapter.errorListener);
    }
}
