/*
 * Opens UpdateActivity from any BaseActivity. launch takes a string list of version, note and
 * channel. It returns early when a prompt is already visible or the channel does not match.
 * Otherwise it records whether the caller was IntroActivity, saves the force flag in preferences
 * and starts the prompt sliding in from the bottom.
 */
package cn.renrito.com.app.ui.update;

import android.content.Intent;
import android.content.SharedPreferences;

import cn.renrito.com.app.R;
import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.intro.IntroActivity;

import java.util.ArrayList;

public final class UpdateLauncher {

    /**
     * Each launch that passes the guard overwrites this flag. It is true only when the latest such
     * launch came from IntroActivity.
     */
    public static boolean fromIntro = false;

    public static void launch(BaseActivity baseActivity, ArrayList updateData, boolean isForceUpdate) {
        // update 页面已在展示或不是应用宝渠道时返回
        if(UpdateActivity.visible == true || ((String) updateData.get(2)).equals("yingyongbao") == false ) return;

        fromIntro = baseActivity instanceof IntroActivity;

        Intent intent = new Intent(baseActivity, UpdateActivity.class);
        // A forced update starts the prompt in a fresh task and clears the existing one, so none
        // of the caller's screens remain beneath it.
        if(isForceUpdate) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(UpdateActivity.EXTRA_FORCE, isForceUpdate);
        SharedPreferences.Editor editor = AppPrefs.getInstance().openEditor();
        editor.putBoolean("pref_force_update", isForceUpdate);
        editor.commit();
        intent.putStringArrayListExtra(UpdateActivity.EXTRA_UPDATE_DATA, updateData); // arrayList updateData 结构 [0].updateVersion, [1].updateFeature, [2].updateChannel

        baseActivity.startActivity(intent);
        baseActivity.overridePendingTransition(R.anim.enter_from_bottom, R.anim.no_anime);
    }
}
