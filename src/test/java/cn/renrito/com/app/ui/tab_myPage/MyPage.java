package cn.renrito.com.app.ui.tab_myPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.root.RootFragmentActivity;
import cn.renrito.com.app.util.AppPrefs;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The steps the my page tests share: start the program on the my page tab, and orders placed on the stand-in. */
public final class MyPage {
    public static final String USER = "2088000777";

    private MyPage() {
    }

    /** Stores a session the way AlipayLogin stores it (when signedIn), starts the program past the introduction and taps the my page tab. */
    public static RootFragmentActivity open(ProgramRun run, boolean signedIn) {
        run.app.getSharedPreferences("wmp_cn_pref", 0).edit().putBoolean("pref_is_first_time_exe", false).commit();
        if (signedIn) {
            run.app.getSharedPreferences("wmp_cn_pref", 0).edit().putString("pref_pid", USER).putString("pref_user_name", "小明")
                    .putString("pref_token", "t0k3n").putString("pref_login_type", "alipay").commit();
        }
        Activity root = run.launch();
        assertTrue(String.valueOf(root), root instanceof RootFragmentActivity);
        root.findViewById(R.id.bottom_menu_layout_cell4).performClick();
        run.settle();
        return (RootFragmentActivity) root;
    }

    /** Places a free-delivery order of the products for the signed-in user on the stand-in, as another device would, and moves it to the status; returns its number. */
    public static String order(ProgramRun run, String status, String... productIds) throws Exception {
        StringBuilder items = new StringBuilder("[");
        for (String id : productIds) {
            items.append(items.length() > 1 ? "," : "").append("{\"productId\":\"").append(id).append("\",\"qty\":1}");
        }
        String user = "/" + AppPrefs.getInstance().getLoginType() + AppPrefs.getInstance().getPid();
        String quoteId = call("POST", "quote" + user + "?items=" + URLEncoder.encode(items + "]", StandardCharsets.UTF_8), "id");
        String address = "{\"country_id\":\"CN\",\"region\":\"上海市\",\"city\":\"上海市\",\"street\":\"世纪大道1号\",\"postcode\":\"200120\",\"firstname\":\"小明\",\"telephone\":\"13800000000\"}";
        String orderNum = call("POST", "order" + user + "?quoteId=" + quoteId + "&address=" + URLEncoder.encode(address, StandardCharsets.UTF_8), "orderNum");
        run.server.setOrderStatus(orderNum, status);
        return orderNum;
    }

    private static String call(String method, String path, String key) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://cn-api.shop.example:7000/" + path).openConnection();
        c.setRequestMethod(method);
        assertEquals(path, 200, c.getResponseCode());
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject().getAsJsonObject("data").get(key).getAsString();
        }
    }
}
