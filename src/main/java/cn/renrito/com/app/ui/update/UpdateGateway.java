/*
 * Opens the update screen only when the third entry of the update data is "360" and no update
 * screen is already visible. Before launching, it saves the force flag to shared preferences and
 * notes whether the caller was the intro screen.
 */
package cn.renrito.com.app.ui.update;

import android.content.Intent;
import android.content.SharedPreferences;

import cn.renrito.com.app.R;
import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.intro.IntroActivity;

import java.util.ArrayList;

public class UpdateGateway {

    /**
     * Stays at its last value until the next launch.
     */
    public static boolean isFromIntro = false;

    public static void show(BaseActivity activity, ArrayList<String> updateData, boolean isForce) {


        if(UpdateActivity.visible)
            return;

        // updateData needs at least three entries, or get(2) throws.
        if (updateData.get(2).equals("360")) {
            isFromIntro = activity instanceof IntroActivity;

            Intent intent = new Intent(activity, UpdateActivity.class);
            if (isForce) {
                // A forced update clears the current task, leaving only the update screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            intent.putExtra(UpdateActivity.EXTRA_FORCE, isForce);
            SharedPreferences.Editor editor = AppPrefs.getInstance().openEditor();
            editor.putBoolean("pref_force_update", isForce);
            // commit writes synchronously, so the flag is stored before the activity starts.
            editor.commit();
            intent.putStringArrayListExtra(UpdateActivity.EXTRA_UPDATE_DATA, updateData);
            activity.startActivity(intent);

            activity.overridePendingTransition(R.anim.enter_from_bottom, R.anim.no_anime);
        }
    }
}
