/*
 * Exposes the server's endpoints as callback-style methods. Each one builds the matching call on a
 * Retrofit interface and enqueues it with the caller's ApiCallBack, so results arrive
 * asynchronously and are routed by that callback. Two interface instances exist. The main one has
 * a Gson converter and an OkHttp interceptor that adds a device header to every request, while the
 * second has neither and serves only the raw event-page request. Both are created once, while the
 * class initializes its eager singleton, and are shared by every caller. login is the only method
 * that supplies its own callback, which stores the returned cart count.
 */
package global.wemakeprice.com.network;

import android.os.Build;

import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.root.RootFragmentActivity;
import cn.renrito.com.app.util.AppPrefs;

import com.google.gson.Gson;

import global.wemakeprice.com.network.model.BaseData;
import global.wemakeprice.com.network.model.BaseDataList;
import global.wemakeprice.com.network.model.CreateCartResult;
import global.wemakeprice.com.network.model.CustomerInfo;
import global.wemakeprice.com.network.model.DealData;
import global.wemakeprice.com.network.model.GnbData;
import global.wemakeprice.com.network.model.ItemListData;
import global.wemakeprice.com.network.model.PurchasedData;
import global.wemakeprice.com.network.model.PurchasedDetailInfo;
import global.wemakeprice.com.network.model.ReviewData;
import global.wemakeprice.com.network.model.ReviewDataList;
import global.wemakeprice.com.network.model.WriteReviewReturnData;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @class : ApiWrapper
 * @description : 서버통신(네트워킹)
 */
public class ApiWrapper implements BaseNetwork {

    /**
     * These static fields are assigned only in the private constructor. Because mInstance is built
     * during class initialization, both are set before any method here can run.
     */
    private static Apis Apis;
    private static Apis Apis2;

    private ApiWrapper() {
        Apis = getApis();
        Apis2 = getApis2();
    }

    /**
     * @class : getApis()
     * @description :
     * 1. 인터페이스 객체화
     * 2. 유니버설 인터페이스 호출 설정
     * 3. 커스터마이즈된 헤더값을 추가
     * 4. 인터페이스 반환
     * @return : Apis
     */
    private Apis getApis() {
        // The interface paths start with '/', so they resolve against this host and port. Gson
        // parses each body into the model type named in the interface.
        return new Retrofit.Builder().baseUrl("http://api.shop.example:7000")
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .client(getCustomizedHeaderClient()).build().create(Apis.class);
    }

    private Apis getApis2() {
        // This instance has no converter and no custom client. Retrofit can then only return types
        // it handles itself, such as ResponseBody, and its requests carry no device header.
        return new Retrofit.Builder()
                .baseUrl("http://www.shop.example").build().create(Apis.class);
    }

    /**
     * @class : getCustomizedHeaderClient()
     * @description : 커스터마이즈된 헤더값을 추가 & HTTP 클라이언트 지정 & 호출 설정
     * @return : OkHttpClient
     */
    private OkHttpClient getCustomizedHeaderClient() {

        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The header is rebuilt on every request from the current preferences, so a login,
                // logout or channel change shows on the next call without rebuilding the client.
                JSONObject jObjectHeader = new JSONObject();

                try {
                    jObjectHeader.put("os", "android");
                    jObjectHeader.put("osVer", Build.VERSION.RELEASE);
                    if (Build.MANUFACTURER == null || Build.MODEL == null) {
                        jObjectHeader.put("deviceName", "unknown_device");
                    } else {
                        // Only both parts empty counts as unknown. With one part empty the value
                        // keeps a stray space, e.g. an empty manufacturer and model X1 give ' X1'.
                        if (Build.MANUFACTURER.length() == 0 && Build.MODEL.length() == 0) {
                            jObjectHeader.put("deviceName", "unknown_device");
                        } else {
                            try {
                                // URLEncoder uses form encoding, so a space inside a part becomes
                                // '+', e.g. model 'Pixel 5' becomes 'Pixel+5', while the space
                                // joining the two parts stays literal. If encoding fails, no
                                // deviceName key is added.
                                jObjectHeader.put("deviceName", URLEncoder.encode(Build.MANUFACTURER, "utf-8") + " " + URLEncoder.encode(Build.MODEL, "utf-8"));
                            } catch (UnsupportedEncodingException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                    jObjectHeader.put("appVer", "2.1.0");
                    jObjectHeader.put("uuid", AppPrefs.getInstance().getUuid());
                    jObjectHeader.put("marketName", "yingyongbao");

                    // the signed-in customer: the session's login type and pid, as the program's user key
                    if (AppPrefs.getInstance().getPid().length() != 0) {
                        // The login type is placed directly before the pid with no separator. When
                        // the pid is empty, no userId key is sent at all.
                        jObjectHeader.put("userId", AppPrefs.getInstance().getLoginType() + AppPrefs.getInstance().getPid());
                    }

                    if (AppPrefs.getInstance().getChannelId().length() != 0) {
                        jObjectHeader.put("channelId", AppPrefs.getInstance().getChannelId());
                    }
                } catch (JSONException e) {
                    // A JSON failure is only printed, and the request still goes out with whatever
                    // keys were added before it.
                    e.printStackTrace();
                }

                Request request = chain.request();
                // header() replaces any existing device header, and passing on the original method
                // and body leaves the rest of the request unchanged. The whole JSON object travels
                // as a single header value.
                Response response = chain.proceed(request.newBuilder().header("device", jObjectHeader.toString()).method(request.method(), request.body()).build());
                return response;

            }
        });

        return client.build();
    }

    /**
     * The singleton is built eagerly at class initialization and getInstance only returns it, so
     * every caller shares the same two interface instances and HTTP client.
     */
    private static ApiWrapper mInstance = new ApiWrapper();

    public static synchronized ApiWrapper getInstance() {
        return mInstance;
    }

    @Override
    public void getDetailInfo(String code, ApiCallBack<BaseData<DealData>> callback) {
        Apis.getDetailInfo(code).enqueue(callback);
    }

    @Override
    public void getAllReviews(int page, ApiCallBack<BaseData<ReviewDataList>> callback) {
        Apis.getAllReviews(page).enqueue(callback);
    }

    @Override
    public void getSearchReviews(int sort, String keyword, ApiCallBack<BaseData<ReviewDataList>> callback) {
        Apis.getSearchReviews(sort, keyword).enqueue(callback);
    }

    public void getProductReviews(String code, int sort, ApiCallBack<BaseData<ReviewDataList>> callback) {
        Apis.getProductReviews(code, sort).enqueue(callback);
    }

    @Override
    public void getDetailReview(int reviewId, ApiCallBack<BaseData<ReviewData>> callback) {
        Apis.getDetailReview(reviewId).enqueue(callback);
    }

    @Override
    public void getCustomerReviews(int customerId, int page, ApiCallBack<BaseData<ReviewDataList>> callback) {
        Apis.getCustomerReviews(customerId, page).enqueue(callback);
    }

    @Override
    public void editCartList(String productId, String quantity, ApiCallBack<BaseDataList<DealData>> callback) {
        Apis.editCartList(productId, quantity).enqueue(callback);
    }

    @Override
    public void delReview(int reviewId, ApiCallBack<ResponseBody> callback) {
        Apis.delReview(reviewId).enqueue(callback);
    }

    @Override
    public void uploadReview(String orderItemId, String contents, String tags, byte[] data, ApiCallBack<BaseData<WriteReviewReturnData>> callback, ProgressRequestBody$UploadCallbacks uploadFile) {
        // The parts follow the interface's parameter order: orderItemId, contents, tags, then the
        // file part named 'file'.
        Apis.uploadReview(MultipartBodyUtil.createPartFromString(orderItemId), MultipartBodyUtil.createPartFromString(contents), MultipartBodyUtil.createPartFromString(tags), MultipartBodyUtil.prepareFilePart("file", data, uploadFile)).enqueue(callback);
    }

    @Override
    public void uploadImage(int reviewId, byte[] data, ApiCallBack<BaseData<WriteReviewReturnData>> callback, ProgressRequestBody$UploadCallbacks uploadFile) {
        Apis.uploadImage(reviewId, MultipartBodyUtil.prepareFilePart("file", data, uploadFile)).enqueue(callback);
    }

    public void getGnbData(ApiCallBack<BaseDataList<GnbData>> callback) {
        Apis.getGnbList().enqueue(callback);
    }

    public void getItemList(String gnbGroup, int page, ApiCallBack<BaseData<ItemListData>> callback) {
        Apis.getItemList(gnbGroup, page).enqueue(callback);
    }

    @Override
    public void getRecommendKeywords(ApiCallBack<BaseDataList<String>> callback) {
        Apis.getRecommendKeywords().enqueue(callback);
    }

    @Override
    public void doSearch(String keyword, int page, String order, String dir, ApiCallBack<BaseData<ItemListData>> callback) {
        Apis.doSearch(keyword, page, order, dir).enqueue(callback);
    }

    @Override
    public void getDetailHistory(String userId, String orderId, ApiCallBack<BaseData<PurchasedDetailInfo>> callback) {
        // The arguments are reordered because the interface takes orderId first, as a path
        // segment, and userId as a query parameter.
        Apis.getDetailHistory(orderId, userId).enqueue(callback);
    }

    @Override
    public void getOrdersForReview(int page, ApiCallBack<BaseData<ItemListData>> callback) {
        Apis.getOrdersForReview(page).enqueue(callback);
    }

    @Override
    public void getPurchaseHistory(String sort, int page, String userId, ApiCallBack<BaseDataList<PurchasedData>> callback) {
        Apis.getPurchaseHistory(sort, page, userId).enqueue(callback);
    }

    /* common */
    @Override
    public void getStringRequest(ApiCallBack<ResponseBody> callback) {
        // This call uses the second interface, so the request carries no device header and the
        // body comes back unparsed.
        Apis2.getStringRequest().enqueue(callback);
    }

    /* quote */
    @Override
    public void getCartList(String quote, ApiCallBack<BaseData<DealData>> callback) {
        Apis.getCartList(quote).enqueue(callback);
    }

    @Override
    public void createCart(String quote, String options, ApiCallBack<BaseData<CreateCartResult>> callback) {
        Apis.createCart(quote, options).enqueue(callback);
    }

    /* customer */
    @Override
    public void getCustomerInfo(ApiCallBack<BaseData<CustomerInfo>> callback) {
        Apis.getCustomerInfo().enqueue(callback);
    }

    /* user */
    @Override
    public void login(BaseActivity activity) {
        // A raw ApiCallBack is used, so its 810 and 900 handling still applies. Other failures are
        // ignored apart from the 9999 toast on transport errors.
        Apis.login().enqueue(new ApiCallBack(new RequestListener<BaseData<Object>>() {

            @Override
            public void onSuccess(retrofit2.Response<BaseData<Object>> response) {
            	// Stores the quote quantity from the login response as the cart count. Only a
            	// RootFragmentActivity caller also has its badge refreshed, and other callers just
            	// get the stored value.
            	AppPrefs.getInstance().setLcartCount(response.body().getQuoteQty());
                if (activity instanceof RootFragmentActivity) {
                    ((RootFragmentActivity) activity).updateCartBadge();
                }
            }

            @Override
            public void onFailure(int code, retrofit2.Response<BaseData<Object>> response) {

            }
        }, activity));
    }

    @Override
    public void logout(ApiCallBack<BaseData<Object>> callback) {
        Apis.logout().enqueue(callback);
    }

    /* update */
    @Override
    public void checkUpdate(ApiCallBack<BaseData<Object>> callback) {
        Apis.checkUpdate().enqueue(callback);
    }
}
