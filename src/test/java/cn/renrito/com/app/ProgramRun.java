package cn.renrito.com.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import standin.ShopServer;

/**
 * Does the host's part of a run: the stand-in server up and the JVM's proxy pointed at it, the
 * launcher started under Robolectric, each screen the program starts brought up in turn, results
 * handed back when a screen finishes, and the clock and main looper moved on until the screens
 * settle.
 */
public final class ProgramRun implements AutoCloseable {
    public final ShopServer server;
    public final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();
    /** Told of each screen as another one opens above it. */
    public Consumer<Activity> onScreen;

    public ProgramRun() throws IOException {
        server = ShopServer.start();
    }

    /** Starts the manifest's launcher and lets the screens settle. */
    public Activity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launcher);
        return settle();
    }

    /** Brings up the screen an intent names, above the current one. */
    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!screens.isEmpty()) {
                if (onScreen != null) {
                    onScreen.accept(top());
                }
                screens.get(screens.size() - 1).pause().stop();
            }
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
            screens.add(screen);
            intents.add(intent);
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity top() {
        return screens.get(screens.size() - 1).get();
    }

    /** Moves the clock and the main looper on, following started and finished screens, until nothing changes for a while. */
    public Activity settle() {
        long quietSince = System.currentTimeMillis();
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() - quietSince < 1500 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            boolean changed = false;
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
                changed = true;
            }
            while (!screens.isEmpty() && top().isFinishing()) {
                finishTop();
                changed = true;
            }
            if (screens.isEmpty()) {
                break;
            }
            if (changed) {
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return screens.isEmpty() ? null : top();
    }

    private void finishTop() {
        ActivityController<? extends Activity> done = screens.remove(screens.size() - 1);
        Intent started = intents.remove(intents.size() - 1);
        ShadowActivity shadow = shadowOf(done.get());
        done.pause().stop().destroy();
        if (!screens.isEmpty()) {
            ActivityController<? extends Activity> below = screens.get(screens.size() - 1);
            try {
                shadowOf(below.get()).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
            } catch (RuntimeException notForResult) {
                // the screen was started without asking for a result
            }
            below.restart().start().resume();
        }
    }

    /** The texts shown on a screen, in view order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Override
    public void close() {
        server.stop();
    }
}
