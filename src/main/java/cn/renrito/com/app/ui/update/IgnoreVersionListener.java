/*
 * Handles the ignore-version button. For a non-forced update, it stores the offered version string
 * under pref_ignore_version. That string is element 0 of the activity's update list. It then
 * dismisses the screen in either case.
 */
package cn.renrito.com.app.ui.update;

import android.content.SharedPreferences;
import android.view.View;

import cn.renrito.com.app.util.AppPrefs;

// 忽略此版本（非强制更新）
final class IgnoreVersionListener implements View.OnClickListener {

    final UpdateActivity activity;

    IgnoreVersionListener(UpdateActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View view) {
        // forceUpdate is a Boolean that is unboxed here. onCreate fills it from getBooleanExtra,
        // so it is set before any click arrives.
        if(activity.forceUpdate==false){
            AppPrefs pref = AppPrefs.getInstance();
            String ignoreVersion = (String) activity.updateInfo.get(0);
            SharedPreferences.Editor editor = pref.openEditor();
            editor.putString("pref_ignore_version", ignoreVersion);
            // commit writes synchronously, so the preference is saved before dismiss starts the
            // closing transition.
            editor.commit();
        }
        activity.dismiss();
    }
}
