/*
 * Declares the app's server hosts, its response status codes and the asynchronous operations the
 * network layer offers. Every request method returns void and delivers its parsed result to an
 * ApiCallBack, so callers must continue their work inside that callback. The one exception is
 * login, which takes an activity instead. Results arrive either as BaseData, which wraps a single
 * payload, or as BaseDataList, which wraps a list; a few calls get the raw ResponseBody.
 */
package global.wemakeprice.com.network;

import cn.renrito.com.app.ui.common.BaseActivity;

import global.wemakeprice.com.network.model.BaseData;
import global.wemakeprice.com.network.model.BaseDataList;
import global.wemakeprice.com.network.model.CreateCartResult;
import global.wemakeprice.com.network.model.CustomerInfo;
import global.wemakeprice.com.network.model.DealData;
import global.wemakeprice.com.network.model.ItemListData;
import global.wemakeprice.com.network.model.PurchasedData;
import global.wemakeprice.com.network.model.PurchasedDetailInfo;
import global.wemakeprice.com.network.model.ReviewData;
import global.wemakeprice.com.network.model.ReviewDataList;
import global.wemakeprice.com.network.model.WriteReviewReturnData;

import okhttp3.ResponseBody;

public interface BaseNetwork {
    // Web Server
    String TEST_API_SERVER = "http://203.0.113.30:7000";
    String TEST_WEB_SERVER = "http://203.0.113.30";
    String LIVE_API_SERVER = "http://api-server.example:7000";
    /**
     * Callers are meant to read only API_SERVER and WEB_SERVER; the TEST_, LIVE_ and REAL_
     * constants are the candidates those two aliases choose from, so switching environments means
     * changing these two assignments.
     */
    String API_SERVER = LIVE_API_SERVER;
    String REAL_WEB_SERVER = "http://web-server.example";
    String WEB_SERVER = REAL_WEB_SERVER;

    String UNKNOWN_DEVICE = "unknown_device";

    // Response Code Definition
    int STATUS_CODE_OK = 200;
    /**
     * Besides HTTP numbers such as 200, 304, 404, 405 and 500, the server uses its own codes such
     * as 600 to 644, 800, 810, 900 and 9999. Checks should therefore compare against these named
     * constants rather than a generic HTTP success range. Note that 501 is named INVALID_PARAM
     * here.
     */
    int STATUS_CODE_NO_MODIFIED = 304;
    int STATUS_CODE_INVALID_PARAM = 501;
    int STATUS_CODE_BAD_METHOD = 405;
    int STATUS_CODE_NOT_FOUND = 404;
    int STATUS_CODE_FORCE_UPDATE = 810;
    int STATUS_CODE_CHECK = 900;
    int STATUS_CODE_EXCEED_MAX_COUNT = 600;
    int STATUS_CODE_FAIL_TO_CREATE_CART = 605;
    int STATUS_CODE_FAIL_TO_UPDATE_CART = 604;
    int STATUS_CODE_EXCEED_30KG = 607;
    int STATUS_CODE_SERVER_ERROR = 500;
    int STATUS_CODE_CUSTOMER_NOT_EXIST = 620;
    int STATUS_CODE_ORDER_NOT_EXIST = 630;
    int STATUS_CODE_ITEM_NOT_EXIST = 610;
    int STATUS_CODE_END_ITEM = 611;
    int STATUS_CODE_UNKNOWN_ERROR = 9999;
    int STATUS_CODE_NO_DEVICE_INFO = 800;
    int STATUS_CODE_DUPLICATE_REVIEW = 641;
    int STATUS_CODE_IMG_ERR = 642;
    int STATUS_CODE_INVALID_IMG = 643;
    int STATUS_CODE_REVIEW_ID_ERR = 644;

    // the calls ApiWrapper makes
    void getDetailInfo(String code, ApiCallBack<BaseData<DealData>> callback);
    /**
     * Paged queries take a page number, and review lists come back inside the data field of
     * BaseData<ReviewDataList> rather than as a top-level list.
     */
    void getAllReviews(int page, ApiCallBack<BaseData<ReviewDataList>> callback);
    void getSearchReviews(int sort, String keyword, ApiCallBack<BaseData<ReviewDataList>> callback);
    void getDetailReview(int reviewId, ApiCallBack<BaseData<ReviewData>> callback);
    void getCustomerReviews(int customerId, int page, ApiCallBack<BaseData<ReviewDataList>> callback);
    /**
     * The response is a BaseDataList, so the updated cart arrives as a list of DealData; productId
     * and quantity are both passed as strings.
     */
    void editCartList(String productId, String quantity, ApiCallBack<BaseDataList<DealData>> callback);
    /**
     * Yields the raw ResponseBody instead of a parsed model, so the caller must inspect the reply
     * itself.
     */
    void delReview(int reviewId, ApiCallBack<ResponseBody> callback);
    /**
     * Sends text fields together with image bytes. The UploadCallbacks argument reports byte-level
     * progress while the body is being written, separately from the final ApiCallBack result.
     */
    void uploadReview(String orderItemId, String contents, String tags, byte[] data, ApiCallBack<BaseData<WriteReviewReturnData>> callback, ProgressRequestBody$UploadCallbacks uploadFile);
    /**
     * Attaches an image to an existing review identified by reviewId, with the same progress
     * reporting as uploadReview.
     */
    void uploadImage(int reviewId, byte[] data, ApiCallBack<BaseData<WriteReviewReturnData>> callback, ProgressRequestBody$UploadCallbacks uploadFile);
    void getRecommendKeywords(ApiCallBack<BaseDataList<String>> callback);
    void doSearch(String keyword, int page, String order, String dir, ApiCallBack<BaseData<ItemListData>> callback);
    void getDetailHistory(String userId, String orderId, ApiCallBack<BaseData<PurchasedDetailInfo>> callback);
    void getOrdersForReview(int page, ApiCallBack<BaseData<ItemListData>> callback);
    void getPurchaseHistory(String sort, int page, String userId, ApiCallBack<BaseDataList<PurchasedData>> callback);
    void getStringRequest(ApiCallBack<ResponseBody> callback);
    void getCartList(String quote, ApiCallBack<BaseData<DealData>> callback);
    /**
     * The result carries only an id, in CreateCartResult.
     */
    void createCart(String quote, String options, ApiCallBack<BaseData<CreateCartResult>> callback);
    void getCustomerInfo(ApiCallBack<BaseData<CustomerInfo>> callback);
    /**
     * This is the only operation that takes an activity instead of a callback, so its outcome is
     * not reported through ApiCallBack.
     */
    void login(BaseActivity activity);
    /**
     * Both logout and checkUpdate use BaseData<Object>, so data is left untyped; only the envelope
     * fields, such as recentAppVersion, have a fixed shape.
     */
    void logout(ApiCallBack<BaseData<Object>> callback);
    void checkUpdate(ApiCallBack<BaseData<Object>> callback);
}
