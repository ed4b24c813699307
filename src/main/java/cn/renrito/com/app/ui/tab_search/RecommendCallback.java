/*
 * Handles the recommended-keywords response for SearchFragment. It hides the progress view and
 * fills recommendKeywords with the strings of the response's "data" array. It then lays those
 * keywords out as clickable rows in recommendLayout.
 */
package cn.renrito.com.app.ui.tab_search;

import cn.renrito.com.app.api.UpdateListener;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RecommendCallback extends UpdateListener {
    final SearchFragment fragment;

    RecommendCallback(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(JSONObject response) {
        // Sets the inherited activity field before super.onResponse, so the base listener works
        // with the fragment's current activity.
        this.activity = (BaseActivity) this.fragment.getActivity();
        super.onResponse(response);
        this.fragment.progress.hide();
        // The list is cleared before parsing, so a JSONException leaves it empty or partly filled,
        // skips the layout step and only shows a "ParseError" toast.
        this.fragment.recommendKeywords.clear();
        try {
            JSONArray array = response.getJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                this.fragment.recommendKeywords.add(array.getString(i));
            }
            this.fragment.layoutKeywords(this.fragment.recommendKeywords, this.fragment.recommendLayout);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show((BaseActivity) this.fragment.getActivity(), "ParseError");
        }
    }
}
