/*
 * Checks how the shared listeners react to server statuses and version data. Each error test
 * builds a bare BaseActivity under Robolectric and hands it to an anonymous ApiErrorListener. It
 * then feeds a Volley error with a chosen status and body, and reads the next started Intent from
 * the activity's shadow. Status 810 must start a forced UpdateActivity with the version first in
 * its data, 900 must start ServiceCheckActivity, and other statuses must start nothing. The
 * success test checks that UpdateListener offers an unforced update only when the stored ignored
 * version differs from the response.
 */
package cn.renrito.com.app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.renrito.com.app.R;
import cn.renrito.com.app.application.WMPCNApplicaion;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.service_check.ServiceCheckActivity;
import cn.renrito.com.app.ui.update.UpdateActivity;
import cn.renrito.com.app.util.AppPrefs;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The common status handling of the callback bases: 810 forced update, 900 service check.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiErrorListenerTest {

    /**
     * Version block shared by the forced-update and success tests; the assertions and the
     * ignored-version preference both match against its "9.9.9".
     */
    private static final String VERSION = "{\"recentAppVersion\":{\"version\":\"9.9.9\",\"updateHistory\":\"fixes\",\"marketName\":\"yingyongbao\"}}";

    private BaseActivity activity;

    @Before
    public void setUp() {
        // AppPrefs is given the application context before any listener reads or writes
        // preferences, including the ignored version and the cart count.
        AppPrefs.getInstance().context = RuntimeEnvironment.getApplication();
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class);
        // The theme is set on the not-yet-created activity so that create() inflates its views
        // with the app theme.
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.create().get();
    }

    /**
     * Wraps the status and the body bytes in a NetworkResponse with null headers and notModified
     * false, so the listener sees them as a real failed reply.
     */
    private void fail(int status, String body) {
        // An empty anonymous subclass is enough, because only the inherited onErrorResponse is
        // exercised.
        ApiErrorListener listener = new ApiErrorListener() {
        };
        listener.activity = activity;
        listener.onErrorResponse(new VolleyError(new NetworkResponse(status, body.getBytes(), null, false)));
    }

    @Test
    public void status810OpensTheForcedUpdate() {
        fail(810, VERSION);
        // getNextStartedActivity removes the intent it returns, so each test sees only what its
        // own call started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra(UpdateActivity.EXTRA_FORCE, false));
        assertEquals("9.9.9", started.getStringArrayListExtra(UpdateActivity.EXTRA_UPDATE_DATA).get(0));
    }

    @Test
    public void status900OpensTheServiceCheck() {
        fail(900, "");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceCheckActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void otherStatusesOpenNothing() {
        // Two failures in a row, neither of them 810 nor 900, must still leave the
        // started-activity queue empty.
        fail(500, VERSION);
        fail(630, "");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aNewVersionInASuccessOffersTheUpdateUnlessIgnored() throws Exception {
        // The app is marked visible before the success listener runs, so the two checks below
        // differ only in the ignored-version preference.
        WMPCNApplicaion.appVisible = true;
        UpdateListener listener = new UpdateListener() {
        };
        listener.context = activity;

        // The ignored version equals the response's 9.9.9, so no screen may start.
        AppPrefs.getInstance().openEditor().putString("pref_ignore_version", "9.9.9").commit();
        listener.onResponse(new JSONObject(VERSION));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With the ignored version changed to 1.0.0, the same response must start UpdateActivity.
        AppPrefs.getInstance().openEditor().putString("pref_ignore_version", "1.0.0").commit();
        listener.onResponse(new JSONObject(VERSION));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), started.getComponent().getClassName());
        // The default is true, so a missing EXTRA_FORCE fails the test rather than passing as
        // unforced.
        assertTrue(!started.getBooleanExtra(UpdateActivity.EXTRA_FORCE, true));
    }
}
