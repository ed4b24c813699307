package cn.renrito.com.app;

import android.app.Activity;
import android.app.Dialog;

import cn.renrito.com.app.ui.introduction.IntroductionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program's start (README): the stand-in server up, the launcher started under Robolectric,
 * and each screen reached printed with its visible texts (and the dialog the last one shows). On the
 * first run it does the user's tap on the introduction's "enter". Run with
 * {@code mvn -B -q test -Dtest=StartProgram}; -Dstart.status=810|900|800 makes the stand-in answer
 * that status, -Dstart.version=X offers version X, -Dstart.event=HTML serves an event page.
 * Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            run.server.forcedStatus = Integer.getInteger("start.status", 0);
            run.server.recentAppVersion = System.getProperty("start.version");
            run.server.eventHtml = System.getProperty("start.event", "");
            run.onScreen = activity -> print(activity);
            Activity top = run.launch();
            if (top instanceof IntroductionActivity) {
                // first run: the user taps "enter" on the introduction
                top = run.click(R.id.enter_bt);
            }
            if (top == null) {
                System.out.println("== (the program closed)");
            } else {
                print(top);
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    System.out.println("   -- dialog:");
                    for (String text : ProgramRun.visibleTexts(dialog.getWindow().getDecorView())) {
                        System.out.println("   " + text);
                    }
                }
            }
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        for (String text : ProgramRun.visibleTexts(activity)) {
            System.out.println("   " + text);
        }
    }
}
