package cn.renrito.com.app.api;

import cn.renrito.com.app.application.WMPCNApplicaion;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.update.UpdateLauncher;
import cn.renrito.com.app.util.AppPrefs;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the JSON success callbacks. Subclasses set activity (or context) before calling
 * super.onResponse; a response that carries recentAppVersion newer than the ignored version opens
 * the update screen while the app is visible.
 */
public abstract class UpdateListener implements Response.Listener {

    public BaseActivity activity;

    public BaseActivity context;

    @Override
    public void onResponse(Object response) {
        onResponse((JSONObject) response);
    }

    public void onResponse(JSONObject response) {
        ArrayList<String> updateData = new ArrayList<>();
        try {
            updateData = JsonHelper.parseAppVersion(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseActivity act = context != null ? context : activity;
        if (updateData.size() != 0 && !AppPrefs.getInstance().getIgnoreVersion().equals(updateData.get(0))
                && WMPCNApplicaion.appVisible && act != null) {
            UpdateLauncher.launch(act, updateData, false);
        }
    }
}
