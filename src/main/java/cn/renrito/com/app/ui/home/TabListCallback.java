/*
 * Handles a successful category response: it hides the spinner, re-enables retry, clears TabCache
 * and stamps its time, parses the response, then rebuilds the tabs.
 */
package cn.renrito.com.app.ui.home;

import org.json.JSONException;
import org.json.JSONObject;

import cn.renrito.com.app.api.JsonHelper;
import cn.renrito.com.app.api.UpdateListener;

final class TabListCallback extends UpdateListener {
    final HomeFragment owner;

    TabListCallback(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response) {
        // Routes the untyped callback to the JSONObject overload.
        onResponse((JSONObject) response);
    }

    @Override
    public void onResponse(JSONObject response) {
        owner.progressView.hide();
        owner.retryButton.setClickable(true);

        TabCache.getInstance().lastUpdated = System.currentTimeMillis();
        TabCache.getInstance().clear();

        try {
            JsonHelper.parseDataList(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        owner.refreshTabs();
    }
}
