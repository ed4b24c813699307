package cn.renrito.com.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import cn.renrito.com.app.api.NetworkManager;
import cn.renrito.com.app.application.WMPCNApplicaion;
import cn.renrito.com.app.ui.event_ui.EventActivity;
import cn.renrito.com.app.ui.event_ui.EventRedirectState;
import cn.renrito.com.app.ui.home.TabCache;
import cn.renrito.com.app.ui.service_check.ServiceCheckActivity;
import cn.renrito.com.app.ui.update.UpdateActivity;
import cn.renrito.com.app.ui.update.UpdateLauncher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import global.wemakeprice.com.network.ApiWrapper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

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
    /** Told of each screen as it leaves the top: another one opens above it, or it closes. */
    public Consumer<Activity> onScreen;

    public ProgramRun() throws IOException {
        server = ShopServer.start();
        // a run is a fresh process: the start-up state an earlier run of this JVM left in statics is gone
        TabCache.getInstance().clear();
        TabCache.getInstance().lastUpdated = 0;
        EventActivity.htmlData = "";
        EventRedirectState.clearRedirect();
        UpdateLauncher.fromIntro = false;
        UpdateActivity.visible = false;
        ServiceCheckActivity.isForeground = false;
        WMPCNApplicaion.appVisible = true;
        WMPCNApplicaion.rootResumed = false;
        try {
            // Glide's instance and its disk cache hold the cache dir of the application they were first got with
            Method tearDown = Glide.class.getDeclaredMethod("tearDown");
            tearDown.setAccessible(true);
            tearDown.invoke(null);
            Field diskCache = DiskLruCacheWrapper.class.getDeclaredField("wrapper");
            diskCache.setAccessible(true);
            diskCache.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                for (int i = screens.size() - 1; i >= 0; i--) {
                    if (screens.get(i).get().getClass() == type) {
                        return clearTop(i, intent);
                    }
                }
            }
            if (!screens.isEmpty()) {
                if (onScreen != null) {
                    onScreen.accept(top());
                }
                if (top().isResumed()) {
                    screens.get(screens.size() - 1).pause().stop();
                }
                // screens that finished as they started this one are gone, as on a device (all of them with CLEAR_TASK)
                boolean clearTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
                for (int i = screens.size() - 1; i >= 0; i--) {
                    if (clearTask || screens.get(i).get().isFinishing()) {
                        screens.get(i).get().finish();
                        screens.remove(i).destroy();
                        intents.remove(i);
                    }
                }
            }
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).create();
            // one that finishes as it is created is never started or shown, as on a device
            if (!screen.get().isFinishing()) {
                screen.start().postCreate(null).resume().visible().topActivityResumed(true);
            }
            screens.add(screen);
            intents.add(intent);
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Does the user's tap on a view of the top screen, then lets the screens settle. */
    public Activity click(int viewId) {
        top().findViewById(viewId).performClick();
        return settle();
    }

    /** Does the user's tap on the shown text of the top screen (on the nearest view that takes taps), then lets the screens settle. */
    public Activity clickText(String text) {
        return clickText(top().getWindow().getDecorView(), text);
    }

    /** The same, with the text looked for only within a view of the top screen (where the text shows twice). */
    public Activity clickText(View within, String text) {
        View view = findText(within, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + top() + ": " + visibleTexts(top()));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        return settle();
    }

    private static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** CLEAR_TOP to a screen in the stack: the screens above it close, and it gets the intent (SINGLE_TOP, as the program uses it). */
    private Activity clearTop(int index, Intent intent) {
        boolean resumed = true;
        while (screens.size() > index + 1) {
            ActivityController<? extends Activity> gone = screens.remove(screens.size() - 1);
            intents.remove(intents.size() - 1);
            gone.get().finish();
            if (resumed) {
                gone.pause().stop();
                resumed = false;
            }
            gone.destroy();
        }
        screens.get(index).newIntent(intent).restart().start().resume();
        return top();
    }

    public Activity top() {
        return screens.get(screens.size() - 1).get();
    }

    /** Moves the clock and the main looper on, following started and finished screens, until nothing changes for a while. */
    public Activity settle() {
        // a screen that finished since the last call, starting none, is gone before anything else runs, as on a device
        while (!screens.isEmpty() && top().isFinishing() && shadowOf(app).peekNextStartedActivity() == null) {
            finishTop();
        }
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
            // one that started another as it finished (maybe while it was brought up) makes way for it next round
            while (!screens.isEmpty() && top().isFinishing() && shadowOf(app).peekNextStartedActivity() == null) {
                finishTop();
                changed = true;
            }
            if (screens.isEmpty()) {
                break;
            }
            if (changed || requestsInFlight()) {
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

    /** Whether the program's Volley queue, or the review screens' OkHttp client, holds requests whose answers are not handed over yet. */
    private static boolean requestsInFlight() {
        int[] count = {0};
        if (NetworkManager.requestQueue != null) {
            // a filter that takes none: it only counts the queue's current requests
            NetworkManager.requestQueue.cancelAll(request -> {
                count[0]++;
                return false;
            });
        }
        try {
            // ApiWrapper's Retrofit service: the client its calls run on
            Field apis = ApiWrapper.class.getDeclaredField("Apis");
            apis.setAccessible(true);
            Object service = Proxy.getInvocationHandler(apis.get(null));
            Field retrofit = service.getClass().getDeclaredField("this$0");
            retrofit.setAccessible(true);
            count[0] += ((OkHttpClient) ((Retrofit) retrofit.get(service)).callFactory()).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return count[0] > 0;
    }

    private void finishTop() {
        ActivityController<? extends Activity> done = screens.remove(screens.size() - 1);
        Intent started = intents.remove(intents.size() - 1);
        ShadowActivity shadow = shadowOf(done.get());
        if (onScreen != null) {
            onScreen.accept(done.get());
        }
        (done.get().isResumed() ? done.pause().stop() : done).destroy();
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

    /**
     * Does a WebView's part, which Robolectric leaves undone: fetches the page the view was last told to
     * load from the stand-in (https as http), hands each redirect to the view's WebViewClient as a WebView
     * would (loading it when the client does not take it), and ends with onPageStarted and onPageFinished
     * for the page that loads. Returns the URL of the last step.
     */
    public String browse(WebView view) throws IOException {
        ShadowWebView web = shadowOf(view);
        String url = web.getLastLoadedUrl();
        for (int hops = 0; hops < 10; hops++) {
            HttpURLConnection page = (HttpURLConnection) new URL(url.replaceFirst("^https:", "http:")).openConnection();
            page.setInstanceFollowRedirects(false);
            int status = page.getResponseCode();
            String location = page.getHeaderField("Location");
            page.disconnect();
            if (status / 100 != 3 || location == null) {
                web.getWebViewClient().onPageStarted(view, url, null);
                web.getWebViewClient().onPageFinished(view, url);
                return url;
            }
            if (!web.getWebViewClient().shouldOverrideUrlLoading(view, location)) {
                view.loadUrl(location);
            }
            if (url.equals(web.getLastLoadedUrl())) {
                return location;
            }
            url = web.getLastLoadedUrl();
        }
        return url;
    }

    /** The texts shown on a screen, in view order. */
    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts shown in a view (e.g. a dialog's window), in view order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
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
        // the screens end with the run, so the program's shared tab fragments are free for the next run
        for (int i = screens.size() - 1; i >= 0; i--) {
            (i == screens.size() - 1 ? screens.get(i).pause().stop() : screens.get(i)).destroy();
        }
        server.stop();
    }
}
