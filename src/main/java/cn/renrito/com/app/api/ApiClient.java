package cn.renrito.com.app.api;

import cn.renrito.com.app.network.Apis;
import cn.renrito.com.app.ui.common.BaseActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * The HTTP facade of the screens: the names they call, on top of network.Apis, which builds the
 * URLs, the device header and the requests. baseUrl is read by the callers that build a URL
 * themselves and pass it to request.
 */
public class ApiClient extends Apis {

    public String baseUrl;

    public ApiClient() {
        baseUrl = SERVER;
    }

    /**
     * A JSON request with the device header; method is a Request.Method code (0 GET, 1 POST,
     * 2 PUT, 3 DELETE). tag lets NetworkManager cancel it.
     */
    public void request(int method, String url, UpdateListener success, ApiErrorListener error, String tag) {
        setBaseRequest(method, url, success, error, tag);
    }

    /**
     * Plain GET whose body is handed over as a String (event and editorial HTML).
     */
    public static void requestString(String url, Response.Listener<String> success, Response.ErrorListener error) {
        StringRequest request = new StringRequest(Request.Method.GET, url, success, error);
        NetworkManager.getInstance().addRequest(request, "request_string");
    }

    /**
     * Toast for a status code: nothing for 810 and 900 (the listeners open their screens), the
     * unsupported device text for 800, the common text for every other code.
     */
    public static void showStatusError(BaseActivity activity, int statusCode) {
        handleCommonErr(activity, statusCode);
    }

    public void getCategories(UpdateListener success, ApiErrorListener error) {
        getGnBList(success, error);
    }

    public void requestList(String listId, int pageNo, UpdateListener success, ApiErrorListener error) {
        getItemList(listId, pageNo, success, error);
    }

    public void searchProducts(String keyword, int pageNo, int sortingType, boolean isDescending, UpdateListener success, ApiErrorListener error) {
        doSearch(keyword, pageNo, sortingType, isDescending, success, error);
    }

    public void requestSearch(String keyword, int pageNo, int sortingType, boolean isDescending, UpdateListener success, ApiErrorListener error) {
        doSearch(keyword, pageNo, sortingType, isDescending, success, error);
    }

    /**
     * PUT quote/{lt}{pid}?items=: each item's qty is added to the cart (negative removes).
     */
    public void editCart(String loginType, String userId, String itemsJson, UpdateListener success, ApiErrorListener error) {
        editCartList(loginType, userId, itemsJson, success, error);
    }

    public void deleteCartItems(String loginType, String userId, String itemsJson, UpdateListener success, ApiErrorListener error) {
        editCartList(loginType, userId, itemsJson, success, error);
    }

    public void addToCart(String loginType, String userId, String itemsJson, UpdateListener success, ApiErrorListener error) {
        editCartList(loginType, userId, itemsJson, success, error);
    }

    /**
     * POST quote/{lt}{pid}?items=: makes the quote to check out.
     */
    public void createOrder(String loginType, String userId, String itemsJson, UpdateListener success, ApiErrorListener error) {
        createCart(loginType, userId, itemsJson, success, error);
    }

    public void buyNow(String loginType, String userId, String itemsJson, UpdateListener success, ApiErrorListener error) {
        createCart(loginType, userId, itemsJson, success, error);
    }

    public void loadPurchaseHistory(String loginType, String userId, int type, int pageNo, UpdateListener success, ApiErrorListener error) {
        getPurchaseHistory(loginType, userId, type, pageNo, success, error);
    }

    /**
     * DELETE order/{orderNum}?userId={lt}{pid}: drops an unpaid order (630 when it is already gone).
     */
    public void deleteOrder(String loginType, String userId, String orderNum, UpdateListener success, ApiErrorListener error) {
        request(Request.Method.DELETE, baseUrl + "order/" + orderNum + "?userId=" + loginType + userId, success, error, "delete_order");
    }
}
