package cn.renrito.com.app.api;

import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.service_check.ServiceCheckGateway;
import cn.renrito.com.app.ui.update.UpdateLauncher;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the error callbacks. Subclasses set activity (or context) before calling
 * super.onErrorResponse: 810 opens the forced update screen with the version data of the body,
 * 900 opens the service check screen. Other statuses are left to the subclass
 * (ApiClient.showStatusError).
 */
public abstract class ApiErrorListener implements Response.ErrorListener {

    public BaseActivity activity;

    public BaseActivity context;

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        BaseActivity act = context != null ? context : activity;
        if (response != null && act != null) {
            if (response.statusCode == ApiClient.STATUS_CODE_FORCE_UPDATE) {
                if (response.data != null) {
                    try {
                        ArrayList<String> updateData = JsonHelper.parseAppVersion(new JSONObject(new String(response.data)));
                        if (updateData.size() != 0)
                            UpdateLauncher.launch(act, updateData, true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (response.statusCode == ApiClient.STATUS_CODE_CHECK) {
                ServiceCheckGateway.show(act);
            }
        }
    }
}
