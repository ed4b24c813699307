/*
 * Builds requests with ApiClient and checks their method, URL, timeout and device header. setUp
 * gives AppPrefs the application as its context and installs a fresh queue before each test.
 * sent() drains the queue through a cancelAll filter and then swaps in a new one, so each check
 * sees exactly the request of the last call.
 */
package cn.renrito.com.app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cn.renrito.com.app.util.AppPrefs;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Network;
import com.android.volley.toolbox.NoCache;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The requests ApiClient builds, taken from a queue that is never started, so nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * Every expected URL starts with this base, so it must match the one ApiClient uses.
     */
    private static final String API = "http://cn-api.shop.example:7000/";

    /**
     * Empty listeners: no request is ever answered, so they are only needed as arguments.
     */
    private final UpdateListener ok = new UpdateListener() {
    };

    private final ApiErrorListener err = new ApiErrorListener() {
    };

    /** A queue that is never started, over a network that is never used. */
    private static RequestQueue newQueue() {
        // This network throws if it is ever asked to perform a request; the queue is never
        // started, so it is never asked.
        Network unused = request -> {
            throw new AssertionError("nothing is sent");
        };
        return new RequestQueue(new NoCache(), unused);
    }

    @Before
    public void setUp() {
        // AppPrefs needs a context before logIn or ApiClient reads it.
        AppPrefs.getInstance().context = RuntimeEnvironment.getApplication();
        // A fresh queue per test keeps an earlier test's requests from being counted.
        NetworkManager.requestQueue = newQueue();
    }

    /** The one request added since the last call (each call starts a new queue). */
    private static Request<?> sent() {
        final ArrayList<Request<?>> requests = new ArrayList<>();
        // Returning true both collects and cancels each request, which empties the queue.
        NetworkManager.requestQueue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                requests.add(request);
                return true;
            }
        });
        // The new queue makes the next sent() see only requests added after this one.
        NetworkManager.requestQueue = newQueue();
        // Exactly one request must come from each ApiClient call; none or two fail here.
        assertEquals(1, requests.size());
        return requests.get(0);
    }

    private static void logIn(String loginType, String pid) {
        // The login type is written directly under "pref_login_type", and the pid goes through
        // setPid.
        AppPrefs.getInstance().openEditor().putString("pref_login_type", loginType).commit();
        AppPrefs.getInstance().setPid(pid);
    }

    @Test
    public void searchUrlEncodesTheKeywordAndNamesSortAndOrder() throws Exception {
        // With 2, 2 and true, the URL carries page=2, dir=price and order=desc. The keyword is
        // percent-encoded as UTF-8 with its space as '+'.
        new ApiClient().searchProducts("绿茶 tea", 2, 2, true, ok, err);
        Request<?> request = sent();
        assertEquals(Request.Method.GET, request.getMethod());
        assertEquals(API + "search?query=%E7%BB%BF%E8%8C%B6+tea&page=2&dir=price&order=desc", request.getUrl());
    }

    @Test
    public void cartEditPutsTheItemsOnTheUsersQuote() throws Exception {
        logIn("alipay", "2088");
        // The items JSON, including a negative quantity, is percent-encoded into the query, and
        // the path joins login type and pid.
        new ApiClient().editCart("alipay", "2088", "[{\"productId\":\"p1\",\"qty\":-1}]", ok, err);
        Request<?> request = sent();
        assertEquals(Request.Method.PUT, request.getMethod());
        assertEquals(API + "quote/alipay2088?items=%5B%7B%22productId%22%3A%22p1%22%2C%22qty%22%3A-1%7D%5D", request.getUrl());
        // Cart edits get an 8000 ms timeout.
        assertEquals(8000, request.getTimeoutMs());
    }

    @Test
    public void deleteOrderIsADeleteOnTheOrder() throws Exception {
        new ApiClient().deleteOrder("alipay", "2088", "100023", ok, err);
        Request<?> request = sent();
        assertEquals(Request.Method.DELETE, request.getMethod());
        // The order number goes in the path, and the user id (login type plus pid) goes in the
        // query.
        assertEquals(API + "order/100023?userId=alipay2088", request.getUrl());
    }

    @Test
    public void deviceHeaderNamesTheUserOnlyWhenLoggedIn() throws Exception {
        // An empty login type and pid count as logged out, so the device header carries no userId.
        logIn("", "");
        new ApiClient().getCategories(ok, err);
        // The device header is a JSON string naming the os and the app version.
        JSONObject device = new JSONObject(sent().getHeaders().get("device"));
        assertEquals("android", device.getString("os"));
        assertEquals("1.0.0", device.getString("appVer"));
        assertFalse(device.has("userId"));

        logIn("alipay", "2088");
        new ApiClient().getCartList("alipay", "2088", ok, err);
        Request<?> request = sent();
        assertEquals(API + "quote/alipay2088", request.getUrl());
        device = new JSONObject(request.getHeaders().get("device"));
        // Once logged in, userId is the login type followed by the pid.
        assertEquals("alipay2088", device.getString("userId"));
    }
}
