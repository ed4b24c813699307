package cn.renrito.com.app.network;

import cn.renrito.com.app.application.WMPCNApplicaion;
import cn.renrito.com.app.common.Preference;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.update.UpdateGateway;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomSuccessListener implements Response.Listener<JSONObject> {

    private BaseActivity mBaseActivity;

    public void setActivity(BaseActivity act){
        mBaseActivity = act;
    }

    @Override
    public void onResponse(final JSONObject response) {
        ArrayList<String> updateStringList = new ArrayList<>();
        try {
            updateStringList = JsonParser.parseUpdateInfo(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(updateStringList.size() != 0  && !Preference.getInstance().getIgnoreVersion().equals(updateStringList.get(0))
                && WMPCNApplicaion.checkUpdate){
            UpdateGateway.show(mBaseActivity, updateStringList, false);
        }
    }
}
