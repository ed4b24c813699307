/*
 * Handles a successful add-to-cart reply. It hides the history screen's progress indicator and
 * reads the first entry of the data array. It then shows the status 600 alert, or offers a
 * cancel/confirm dialog and stores the new cart count.
 */
package cn.renrito.com.app.ui.purchaseHistory;

import cn.renrito.com.app.R;
import cn.renrito.com.app.api.UpdateListener;
import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.ui.common.AlertUtil;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.CancelDialogClickListener;
import cn.renrito.com.app.ui.common.PurchaseDialogClickListener;

import org.json.JSONException;
import org.json.JSONObject;

final class AddCartSuccessListener extends UpdateListener
{
    final PurchaseHistoryAdapter adapter;

    AddCartSuccessListener(PurchaseHistoryAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        this.activity = this.adapter.activity;
        super.onResponse(response);
        ((PurchaseHistoryActivity)this.adapter.activity).progress.hide();
        try
        {
            // Only the first element of data is read. A missing data array, an empty one, or a
            // missing resultCode throws JSONException, which is printed and skips both the dialog
            // and the cart count.
            JSONObject result = response.getJSONArray("data").getJSONObject(0);
            if (result.getInt("resultCode") == 600)
            {
                AlertUtil.show(false, this.adapter.activity, this.adapter.activity.getString(R.string.status_code_600));
            }
            else
            {
                BaseActivity baseActivity = this.adapter.activity;
                // The dialog is skipped when the activity is null or finishing, but the cart count
                // below is still stored.
                if ((baseActivity != null) && (!baseActivity.isFinishing()))
                    new android.support.v7.app.AlertDialog.Builder(baseActivity).setCancelable(true).setMessage(baseActivity.getString(R.string.purchase_history_add_cart_success)).setNegativeButton(baseActivity.getString(R.string.cancel), new CancelDialogClickListener()).setPositiveButton(baseActivity.getString(R.string.confirm), new PurchaseDialogClickListener(baseActivity)).show();
                // cartQty is read from the top-level response, not from the data entry, and the
                // stored count is left as is when the key is absent.
                if (response.has("cartQty"))
                    AppPrefs.getInstance().setLcartCount(response.getInt("cartQty"));
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
