package cn.renrito.com.app.network;

import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.service_check.ServiceCheckGateway;
import cn.renrito.com.app.ui.update.UpdateGateway;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomErrorListener implements Response.ErrorListener {

    private BaseActivity mBaseActivity;

    public void setActivity(BaseActivity act){
        mBaseActivity = act;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        if(response != null){
            if(response.statusCode == Apis.STATUS_CODE_FORCE_UPDATE){
                if(response.data != null){
                    try {
                        JSONObject obj = new JSONObject(new String(response.data));
                        ArrayList<String> updateStringList = JsonParser.parseUpdateInfo(obj);
                        if(updateStringList.size() != 0)
                            UpdateGateway.show(mBaseActivity,  updateStringList, true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            else if(response.statusCode == Apis.STATUS_CODE_CHECK){
                ServiceCheckGateway.show(mBaseActivity);
            }
        }
    }
}
