/*
 * Chooses the first screen after launch from three inputs: the clipboard text, any pending event
 * redirect ids and any stored event HTML. It then starts that screen and finishes the calling
 * activity. RootFragmentActivity is opened in every case except one: when only event HTML is
 * present, EventActivity opens instead.
 */
package cn.renrito.com.app.ui.root;

import android.content.Intent;

import cn.renrito.com.app.util2.ClipboardUtil;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.event_ui.EventActivity;
import cn.renrito.com.app.ui.event_ui.EventRedirectState;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LaunchRouter {
    public static void routeLaunch(BaseActivity activity) {

        String clipboardText = ClipboardUtil.getClipboardText(activity);
        boolean startedActivity = false;

        // check whether the clipboard text matches the share pattern
        Pattern p = Pattern.compile("\n\ud83d\udd11[^\ud83d\udd11]+\ud83d\udd11[ ]*#Wm[pc][0-9]+#");
        Matcher m = p.matcher(clipboardText);
        // Uses find(), so a match anywhere in the clipboard text counts, not only a match of the
        // whole text.
        startedActivity = m.find();

        if (startedActivity) {
            // A targetType of 0 makes the first onResume of RootFragmentActivity open
            // GoToSeeDialogActivity.
            EventRedirectState.targetType = 0;
            launchRootActivity(activity);
        } else if (EventRedirectState.dealId.length() != 0 || EventRedirectState.categoryId.length() != 0) {
            startedActivity = true;
            launchRootActivity(activity);
        }

        // This branch is reached only when neither the clipboard nor a redirect id has already
        // chosen the root screen.
        if (!startedActivity && EventActivity.htmlData.length() != 0) {
            startedActivity = true;
            Intent newIntent = new Intent(activity, EventActivity.class);
            activity.startActivityAnimated(newIntent, true);
            activity.finishAnimated(false);
        }

        if (!startedActivity) {
            launchRootActivity(activity);
        }
    }

    private static void launchRootActivity(BaseActivity activity) {
        Intent intent = new Intent(activity, RootFragmentActivity.class);
        activity.startActivityAnimated(intent, true);
        activity.finishAnimated(false);
    }
}
