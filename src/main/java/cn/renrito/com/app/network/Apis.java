/*
 * Builds URLs for a shop backend's REST endpoints and sends them as Volley JSON requests. Each
 * request method joins SERVER with fixed path and query pieces plus caller values, URL-encoding
 * some free-text values, then passes the HTTP method, URL, listeners and a tag to setBaseRequest.
 * setBaseRequest wraps these in a JsonObjectRequest that sends a JSON "device" header, gives it
 * one 8-second attempt, and queues it through NetworkManager under the tag. handleCommonErr turns
 * server status codes into toast messages, and login supplies its own listeners that store the
 * cart quantity and refresh the cart badge.
 */
package cn.renrito.com.app.network;

import android.os.Build;

import cn.renrito.com.app.R;
import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.api.NetworkManager;
import cn.renrito.com.app.api.UpdateListener;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.CustomToast;
import cn.renrito.com.app.ui.root.RootFragmentActivity;
import cn.renrito.com.app.util.AppPrefs;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Apis {

    public static final int STATUS_CODE_OK = 200;
    public static final int STATUS_CODE_CHECK = 900;//服务检查
    public static final int STATUS_CODE_FORCE_UPDATE = 810;//强制升级
    public static final int STATUS_CODE_NOT_FOUND = 404;
    public static final int STATUS_CODE_BAD_METHOD = 405;
    public static final int STATUS_CODE_SERVER_ERROR = 500;
    public static final int STATUS_CODE_INVALID_PARAM = 501;

    public static final int STATUS_CODE_NO_MODIFIED = 304;//不修改
    public static final int STATUS_CODE_UNKNOWN_ERROR = 9999;//未知错误

    public static final int STATUS_CODE_NO_DEVICE_INFO = 800;//无设备

    public static final int STATUS_CODE_EXCEED_MAX_COUNT = 600;
    public static final int STATUS_CODE_COUPON_NOT_EXIST = 601;
    public static final int STATUS_CODE_COUPON_ALREADY_USED = 602;
    public static final int STATUS_CODE_COUPON_NOT_SUFFICIENT_CONDITION = 603;
    public static final int STATUS_CODE_FAIL_TO_UPDATE_CART = 604;
    public static final int STATUS_CODE_FAIL_TO_CREATE_CART = 605;
    public static final int STATUS_CODE_COUPON_EXPIRED = 606;
    public static final int STATUS_CODE_ITEM_NOT_EXIST = 610;
    public static final int STATUS_CODE_END_ITEM = 611;
    public static final int STATUS_CODE_CUSTOMER_NOT_EXIST = 620;
    public static final int STATUS_CODE_INVALID_ADDR = 622;
    public static final int STATUS_CODE_ORDER_NOT_EXIST = 630;
    public static final int STATUS_CODE_FAIL_TO_CREATE_ORDER = 631;
    public static final int STATUS_CODE_NOT_ENOUGH_QTY = 632;
    public static final int STATUS_CODE_NO_ORDER_ITEM = 633;
    //邮箱地址已使用
    public static final int STATUS_CODE_EMAIL_EXSIST = 621;

    /**
     * Tags are passed to NetworkManager with each queued request; useCoupon reuses TAG_CART_LIST
     * and doSearch reuses TAG_GET_RECOMMEND_KEYWORDS, so each of those tags covers two kinds of
     * request.
     */
    public static final String TAG_GET_GNB = "get_gnb";
    public static final String TAG_ITEM_LIST = "get_item_list";
    public static final String TAG_CREATE_CART = "tag_create_cart";
    public static final String TAG_CHANCE_DEAL_PAYMENT = "tag_chance_deal_payment";
    public static final String TAG_CART_LIST = "get_cart_list";
    public static final String TAG_PURCHASE_HISTORY = "purchase_history";
    public static final String TAG_GET_CUSTOMER_INFO = "get_customer_info";
    public static final String TAG_UPDATE_CUSTOMER_INFO = "put_customer_info";
    public static final String TAG_HISTORY_DETAIL = "history_detail";
    public static final String TAG_EDIT_CART_LIST = "get_edit_cart_list";
    public static final String TAG_GET_RECOMMEND_KEYWORDS = "get_recommend_keywords";
    public static final String TAG_SEARCH = "search";
    public static final String TAG_DETAIL_INFO = "get_detail_info";
    public static final String TAG_LOGIN = "login";

    /**
     * Milliseconds, used as the initial timeout of DefaultRetryPolicy in setBaseRequest.
     */
    private static final int TIME_OUT = 8000;

    /**
     * Each method concatenates these pieces in a fixed order, and that order decides whether a
     * parameter begins with "?" or "&"; for example, getItemList("12", 3) gives SERVER +
     * "category/12/products?page=3".
     */
    private static final String CATAGORIES = "categories";
    private static final String CATAGORY = "category/";
    private static final String PRODUCTS_PAGE = "/products?page=";
    private static final String PAGE = "?page=";
    private static final String CART_LIST = "quote/";
    private static final String CART_ITEMS = "?items=";
    private static final String COUPON_1 = "quote/";
    private static final String COUPON_2 = "/coupon?quoteId=";
    private static final String COUPON_3 = "&couponCode=";
    private static final String CART_ID = "&quoteId=";
    private static final String DEL_CART_ID = "&cartItemIds=";
    private static final String CUSTOMER_INFO = "customer/";
    private static final String EMAIL = "&email=";
    private static final String PHONE = "?telephone=";
    private static final String ORDERS = "orders/";

    private static final String ORDER = "order/";
    private static final String USER_ID_2 = "?userId=";
    private static final String USER_ID = "&userId=";
    private static final String EMAIL_2 = "&email=";
    private static final String RECOMMEND_KEYWORDS = "queries";
    private static final String SEARCH = "search?query=";
    private static final String SEARCH_PAGE = "&page=";
    private static final String SEARCH_DIR = "&dir=";
    private static final String SEARCH_ORDER = "&order=";
    private static final String DETAIL_INFO = "product/";
    private static final String ADDRESS = "?address=";
    private static final String LOGIN = "login";

    /**
     * Sent as deviceName when Build.MANUFACTURER or Build.MODEL is null, or when both are empty.
     */
    private static final String UNKNOWN_DEVICE = "unknown_dev";

    //TEST
    private static final String TEST_SERVER = "http://203.0.113.30:7000/";
    //LIVE
    private static final String LIVE_SERVER  = "http://cn-api.shop.example:7000/";

    /**
     * Prefix of every URL built below; it is protected so a subclass can point requests elsewhere.
     */
    protected String SERVER = "";

    /**
     * Always starts on LIVE_SERVER, which ends in "/", so the path pieces are appended without a
     * leading slash.
     */
    public Apis(){
        SERVER = LIVE_SERVER;
    }

    /**
     * CHECK and FORCE_UPDATE show nothing here, NO_DEVICE_INFO shows the unsupported-device
     * message, and every other code shows the common message, including unlisted ones such as 601.
     * act must be non-null whenever a toast is shown.
     */
    public static void handleCommonErr(BaseActivity act, int statusCode){
        switch (statusCode){
            // These two cases fall through to break, so no toast appears.
            case Apis.STATUS_CODE_CHECK:
            case Apis.STATUS_CODE_FORCE_UPDATE:
                break;
            case Apis.STATUS_CODE_NO_MODIFIED:
            case Apis.STATUS_CODE_NOT_FOUND:
            case Apis.STATUS_CODE_BAD_METHOD:
            case Apis.STATUS_CODE_SERVER_ERROR:
            case Apis.STATUS_CODE_INVALID_PARAM:
                CustomToast.show(act, act.getString(R.string.status_code_common));
                break;
            case Apis.STATUS_CODE_NO_DEVICE_INFO:
                CustomToast.show(act, act.getString(R.string.status_code_no_suppor_device));
                break;
            default:
                CustomToast.show(act, act.getString(R.string.status_code_common));
                break;
        }
    }

    /**
     * No request body is sent, so every parameter travels in the URL. Volley calls success on a
     * parsed JSON response and error on failure or timeout.
     */
    protected void setBaseRequest(int method, String url, UpdateListener success, ApiErrorListener error, String tag){
        final JsonObjectRequest request = new JsonObjectRequest(method, url, success, error) {
            //Headers 값을 추가로 보낼 때 사용.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Headers are rebuilt on each call, so the uuid, pid and login type are read from
                // AppPrefs when Volley asks for headers.
                HashMap<String, String> headers = new HashMap<String, String>();
                JSONObject jo = new JSONObject();
                try {
                    jo.put("os", "android");
                    jo.put("osVer", Build.VERSION.RELEASE);
                    // If either value is null, or both are empty, the unknown name is used;
                    // otherwise the two are joined with a space, so MANUFACTURER "" and MODEL "X1"
                    // give " X1".
                    if(Build.MANUFACTURER != null && Build.MODEL != null){
                        if(Build.MANUFACTURER.length() == 0 && Build.MODEL.length() == 0){
                            jo.put("deviceName", UNKNOWN_DEVICE);
                        }else{
                            jo.put("deviceName", Build.MANUFACTURER + " " + Build.MODEL);
                        }
                    }else{
                        jo.put("deviceName", UNKNOWN_DEVICE);
                    }

                    // appVer and marketName are fixed strings and are not read from the installed
                    // package.
                    jo.put("appVer", "1.0.0");
                    jo.put("uuid", AppPrefs.getInstance().getUuid());
                    jo.put("marketName", "360");
                    // userId is added only when a pid is stored, as login type and pid joined with
                    // no separator, the same shape as loginType + userId in the URLs. getPid() is
                    // expected to return non-null.
                    if(AppPrefs.getInstance().getPid().length() != 0){
                        jo.put("userId", AppPrefs.getInstance().getLoginType() + AppPrefs.getInstance().getPid());
                    }
                } catch (JSONException e) {
                    // On a JSONException the header still carries whatever fields were put before
                    // the failure.
                    e.printStackTrace();
                }
                // The whole device description travels as JSON text in one header named "device".
                headers.put("device", jo.toString());
                return headers;
            }
        };

        //VolleyでのTimeout指定
        DefaultRetryPolicy policy = new DefaultRetryPolicy(TIME_OUT,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // With zero retries, a request that times out goes straight to the error listener, so the
        // backoff multiplier never comes into play.
        request.setRetryPolicy(policy);
        //リクエストをキューに追加
        NetworkManager.getInstance().addRequest(request, tag);
    }

    public void getGnBList(UpdateListener success, ApiErrorListener error){
        String url = SERVER + CATAGORIES;
        setBaseRequest(Request.Method.GET, url, success, error, TAG_GET_GNB);
    }

    /**
     * gbId is inserted into the path without encoding, so it must already be safe in a URL path.
     */
    public void getItemList(String gbId, int pageNo, UpdateListener success, ApiErrorListener error){
        String url = SERVER + CATAGORY + gbId + PRODUCTS_PAGE + pageNo;
        setBaseRequest(Request.Method.GET, url, success, error, TAG_ITEM_LIST);
    }

    /**
     * loginType and userId are joined with no separator in the path. For example, "w", "42" and
     * "[1]" give quote/w42?items=%5B1%5D. If the encoding fails, nothing is queued and neither
     * listener is called.
     */
    public void createCart(String loginType, String userId, String jSonStr, UpdateListener success, ApiErrorListener error){
        try {
            String url = SERVER + CART_LIST + loginType + userId + CART_ITEMS + URLEncoder.encode(jSonStr, "utf-8");

            setBaseRequest(Request.Method.POST, url, success, error, TAG_CREATE_CART);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * address and quoteId are always sent, while delIds and email are appended only when they are
     * non-empty. For example, empty delIds and email "a@b" give
     * order/{loginType}{userId}?address=...&quoteId=...&email=a%40b.
     */
    public void chanceDealPayment(String loginType, String userId, String address, String quoteId, String email, String delIds, UpdateListener success, ApiErrorListener error){
        try {
            String url = SERVER + ORDER + loginType + userId + ADDRESS + URLEncoder.encode(address, "utf-8");
            url += CART_ID + URLEncoder.encode(quoteId, "utf-8");
            if(delIds.length() != 0){
                url += DEL_CART_ID + URLEncoder.encode(delIds, "utf-8");
            }
            if(email.length() != 0){
                url += EMAIL + URLEncoder.encode(email, "utf-8");
            }

            setBaseRequest(Request.Method.POST, url, success, error, TAG_CHANCE_DEAL_PAYMENT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * type 0 to 3 selects all, pending, cancel or payment, and any other value falls back to all.
     * For example, type 2, page 1, "w" and "42" give orders/cancel?page=1&userId=w42.
     */
    public void getPurchaseHistory(String loginType, String userId, int type, int pageNo, UpdateListener success, ApiErrorListener error){
        String paymentType = "";
        switch (type) {
            case 0://all
                paymentType = "all";
                break;
            case 1://待处理
                paymentType = "pending";
                break;
            case 2://已取消
                paymentType = "cancel";
                break;
            case 3://已付款
                paymentType = "payment" +
                        "";
                break;
            default:
                paymentType = "all";
                break;
        }
        String url = SERVER + ORDERS + paymentType + PAGE + pageNo + USER_ID + loginType + userId;

        setBaseRequest(Request.Method.GET, url, success, error, TAG_PURCHASE_HISTORY);
    }

    /**
     * productId is inserted raw as the last path segment.
     */
    public void getDetailInfo(String productId, UpdateListener success, ApiErrorListener error){
        String url = SERVER + DETAIL_INFO + productId;
        setBaseRequest(Request.Method.GET, url, success, error, TAG_DETAIL_INFO);
    }

    /**
     * Reads the same quote path that createCart posts to and editCartList puts to, but without an
     * items parameter.
     */
    public void getCartList(String loginType, String userId, UpdateListener success, ApiErrorListener error){
        String url = SERVER + CART_LIST + loginType + userId;
        setBaseRequest(Request.Method.GET, url, success, error, TAG_CART_LIST);
    }

    /**
     * quoteId is the path segment after order/, and the user goes in the query through USER_ID_2,
     * which opens the query string with "?".
     */
    public void getDetailHistory(String loginType, String userId, String quoteId, UpdateListener success, ApiErrorListener error){
        String url = SERVER + ORDER + quoteId + USER_ID_2 + loginType + userId;
        setBaseRequest(Request.Method.GET, url, success, error, TAG_HISTORY_DETAIL);
    }

    /**
     * Reads the same customer path that updateCustomerInfo writes with PUT.
     */
    public void getCustomerInfo(String loginType, String userId, UpdateListener success, ApiErrorListener error){
        String url = SERVER + CUSTOMER_INFO + loginType + userId;
        setBaseRequest(Request.Method.GET, url, success, error, TAG_GET_CUSTOMER_INFO);
    }

    /**
     * phone is always sent, encoded, as the first query parameter, while email is appended only
     * when non-empty. For example, phone "1 2" and an empty email give
     * customer/{loginType}{userId}?telephone=1+2.
     */
    public void updateCustomerInfo(String loginType, String userId, String email, String phone, UpdateListener success, ApiErrorListener error){
        try {
            String url = SERVER + CUSTOMER_INFO + loginType + userId + PHONE + URLEncoder.encode(phone, "utf-8");
            if(email.length() != 0){
                url += EMAIL + URLEncoder.encode(email, "utf-8");
            }

            setBaseRequest(Request.Method.PUT, url, success, error, TAG_UPDATE_CUSTOMER_INFO);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the coupon number is URL-encoded; quoteId goes into the query as given.
     */
    public void useCoupon(String loginType, String userId, String quoteId, String couponNumber, UpdateListener success, ApiErrorListener error){
        try {
            String url = SERVER + COUPON_1 + loginType + userId + COUPON_2 + quoteId + COUPON_3 + URLEncoder.encode(couponNumber, "utf-8");

            setBaseRequest(Request.Method.PUT, url, success, error, TAG_CART_LIST);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same URL as createCart but sends it with PUT, so the server tells the two calls
     * apart by the HTTP method alone.
     */
    public void editCartList(String loginType, String userId, String jSonStr, UpdateListener success, ApiErrorListener error){
        try {
            String url = SERVER + CART_LIST + loginType + userId + CART_ITEMS + URLEncoder.encode(jSonStr, "utf-8");
            setBaseRequest(Request.Method.PUT, url, success, error, TAG_EDIT_CART_LIST);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void getRecommendKeywords(UpdateListener success, ApiErrorListener error) {
        String url = SERVER + RECOMMEND_KEYWORDS;
        setBaseRequest(Request.Method.GET, url, success, error, TAG_GET_RECOMMEND_KEYWORDS);
    }

    /**
     * The caller supplies no listeners. On success or failure the cart badge is refreshed, but
     * only when act is a RootFragmentActivity, and act stays referenced until the response
     * arrives.
     */
    public void login(final BaseActivity act){
        String url = SERVER + LOGIN;
        UpdateListener customSuccessListener = new UpdateListener() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // cartQty is optional; when it is absent, the stored count keeps its old
                    // value.
                    if(response.has("cartQty"))
                        AppPrefs.getInstance().setLcartCount(response.getInt("cartQty"));
                } catch (JSONException e) {
                    // A non-numeric cartQty makes getInt throw, so the stored count stays
                    // unchanged, but the finally block still refreshes the badge.
                    e.printStackTrace();
                }
                finally {
                    if(act instanceof RootFragmentActivity)
                        ((RootFragmentActivity)act).updateCartBadge();
                }
            }
        };
        ApiErrorListener customErrorListener = new ApiErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {
                // The badge is also refreshed on failure, so it shows the stored count even when
                // login fails.
                if(act instanceof RootFragmentActivity)
                    ((RootFragmentActivity)act).updateCartBadge();
            }
        };
        setBaseRequest(Request.Method.PUT, url, customSuccessListener, customErrorListener, TAG_LOGIN);
    }

    /**
     * Hits the same PUT login endpoint as login() but with the caller's listeners. LOGIN has the
     * same text as TAG_LOGIN, so both requests share one tag.
     */
    public void checkUpdate(UpdateListener success, ApiErrorListener error) {
        String url = SERVER + LOGIN;
        setBaseRequest(Request.Method.PUT, url, success, error, LOGIN);
    }

    /**
     * sortingType 0, 1 or 2 selects qty, date or price, and any other value falls back to date.
     * That word goes into the dir parameter, and asc or desc goes into order.
     */
    public void doSearch(String keyword, int pageNo, int sortingType, boolean isDescending, UpdateListener success, ApiErrorListener error){
        String paymentType = "asc";
        // 0: best sellers, 1: date, 2: price
        switch (sortingType){
            case 0:
                paymentType = "qty";
                break;
            case 1:
                paymentType = "date";
                break;
            case 2:
                paymentType = "price";
                break;
            default:
                paymentType = "date";
                break;
        }
        String isDescendingStr = "asc";
        if(isDescending){
            isDescendingStr = "desc";
        }
        try {
            String url = SERVER + SEARCH;
            // URLEncoder turns spaces into "+". For example, "red shoe", page 2, sortingType 2 and
            // descending give search?query=red+shoe&page=2&dir=price&order=desc.
            url += URLEncoder.encode(keyword, "utf-8");
            url += SEARCH_PAGE + pageNo + SEARCH_DIR + paymentType + SEARCH_ORDER + isDescendingStr;
            setBaseRequest(Request.Method.GET, url, success, error, TAG_GET_RECOMMEND_KEYWORDS);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
