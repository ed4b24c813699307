package cn.renrito.com.app.ui.payment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.TextView;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.alipay.login.AlipayLogin;
import cn.renrito.com.app.ui.root.RootFragmentActivity;
import cn.renrito.com.app.util.AppPrefs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The steps the checkout tests share, each through the program: sign in from the cart tab, fill the cart, pay. */
public final class Checkout {
    private Checkout() {
    }

    /** Starts the program (past the first-run introduction), taps the cart tab and signs in on the login screen it opens. */
    public static RootFragmentActivity signIn(ProgramRun run) throws Exception {
        run.app.getSharedPreferences("wmp_cn_pref", 0).edit().putBoolean("pref_is_first_time_exe", false).commit();
        Activity root = run.launch();
        assertTrue(String.valueOf(root), root instanceof RootFragmentActivity);
        root.findViewById(R.id.bottom_menu_layout_cell3).performClick();
        Activity login = run.settle();
        assertTrue(String.valueOf(login), login instanceof AlipayLogin);
        run.browse((WebView) login.findViewById(R.id.webView));
        run.settle();
        return (RootFragmentActivity) run.top();
    }

    /** Puts products in the signed-in user's cart on the stand-in (PUT quote), as another device would. */
    public static void addToCart(String... productIds) throws Exception {
        StringBuilder items = new StringBuilder("[");
        for (String id : productIds) {
            items.append(items.length() > 1 ? "," : "").append("{\"productId\":\"").append(id).append("\",\"qty\":1}");
        }
        String user = AppPrefs.getInstance().getLoginType() + AppPrefs.getInstance().getPid();
        HttpURLConnection put = (HttpURLConnection) new URL("http://cn-api.shop.example:7000/quote/" + user + "?items="
                + URLEncoder.encode(items + "]", StandardCharsets.UTF_8)).openConnection();
        put.setRequestMethod("PUT");
        assertTrue(put.getResponseCode() == 200);
        put.disconnect();
    }

    /** Signs in, fills the cart with the products, opens the cart tab and taps pay: the checkout screen the totals pick. */
    public static Activity pay(ProgramRun run, String... productIds) throws Exception {
        RootFragmentActivity root = signIn(run);
        addToCart(productIds);
        root.findViewById(R.id.bottom_menu_layout_cell1).performClick();
        run.settle();
        root.findViewById(R.id.bottom_menu_layout_cell3).performClick();
        run.settle();
        root.findViewById(R.id.cart_payment_bt).performClick();
        return run.settle();
    }

    /** Fills the address form: the fields, and the five region pickers (first entry at each level: 华东 上海市 上海市 浦东新区 陆家嘴街道). */
    public static void fillAddress(AddAddrActivity form, String name, String phone, String email) {
        ((TextView) form.findViewById(R.id.name)).setText(name);
        ((TextView) form.findViewById(R.id.phone)).setText(phone);
        ((TextView) form.findViewById(R.id.email)).setText(email);
        ((TextView) form.findViewById(R.id.zipcode)).setText("200120");
        ((TextView) form.findViewById(R.id.detail)).setText("世纪大道1号");
        form.findViewById(R.id.addr1_cover).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        for (int level = 0; level < 5; level++) {
            Dialog picker = ShadowDialog.getLatestDialog();
            ((AlertDialog) picker).getListView().performItemClick(null, 0, 0);
        }
    }

    /** The stand-in's answer to GET path for the signed-in user (device header as the program sends it). */
    public static JsonObject get(String path) throws Exception {
        HttpURLConnection get = (HttpURLConnection) new URL("http://cn-api.shop.example:7000/" + path).openConnection();
        get.setRequestProperty("device", "{\"userId\":\"" + AppPrefs.getInstance().getLoginType() + AppPrefs.getInstance().getPid() + "\"}");
        try (InputStreamReader in = new InputStreamReader(get.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    /** The signed-in user's newest order on the stand-in. */
    public static JsonObject newestOrder() throws Exception {
        String user = AppPrefs.getInstance().getLoginType() + AppPrefs.getInstance().getPid();
        return get("orders/all?page=0&userId=" + user).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** The text of the latest toast (the program's toasts carry their own view). */
    public static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }
}
