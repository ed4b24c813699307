package global.wemakeprice.com.network;

import android.os.Build;

import b.ac;
import b.ad;
import b.ai;
import b.aj;
import b.an;
import b.aq;
import b.as;

import c.a.a.a_2;
import c.am;
import c.ao;
import c.ar;

import com.google.gson.Gson;

import global.wemakeprice.com.basemodule.ApiConfig;
import global.wemakeprice.com.basemodule.BaseActivity;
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
import global.wemakeprice.com.ui.root.RootFragmentActivity;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @class : ApiWrapper
 * @description : 서버통신(네트워킹)
 */
public class ApiWrapper implements BaseNetwork {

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
        ao builder = new ao().a("http://api.shop.example:7000");
        builder.b_3.add(ar.a(new a_2(new Gson()), "factory == null"));
        builder.a = ar.a(ar.a(getCustomizedHeaderClient(), "client == null"), "factory == null");
        return builder.a().a(Apis.class);
    }

    private Apis getApis2() {
        return new ao()
                .a("http://www.shop.example").a().a(Apis.class);
    }

    /**
     * @class : getCustomizedHeaderClient()
     * @description : 커스터마이즈된 헤더값을 추가 & HTTP 클라이언트 지정 & 호출 설정
     * @return : ai
     */
    private ai getCustomizedHeaderClient() {

        aj client = new aj();
        client.e.add(new ac() {
            @Override
            public aq intercept(ad chain) throws IOException {
                JSONObject jObjectHeader = new JSONObject();

                try {
                    jObjectHeader.put("os", "android");
                    jObjectHeader.put("osVer", Build.VERSION.RELEASE);
                    if (Build.MANUFACTURER == null || Build.MODEL == null) {
                        jObjectHeader.put("deviceName", "unknown_device");
                    } else {
                        if (Build.MANUFACTURER.length() == 0 && Build.MODEL.length() == 0) {
                            jObjectHeader.put("deviceName", "unknown_device");
                        } else {
                            try {
                                jObjectHeader.put("deviceName", URLEncoder.encode(Build.MANUFACTURER, "utf-8") + " " + URLEncoder.encode(Build.MODEL, "utf-8"));
                            } catch (UnsupportedEncodingException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                    jObjectHeader.put("appVer", "2.1.0");
                    jObjectHeader.put("uuid", ApiConfig.getInstance().getUuid());
                    jObjectHeader.put("marketName", "yingyongbao");

                    if (ApiConfig.getInstance().getUserId().length() != 0) {
                        jObjectHeader.put("userId", ApiConfig.getInstance().getUserIdPrefix() + ApiConfig.getInstance().getUserId());
                    }

                    if (ApiConfig.getInstance().getChannelId().length() != 0) {
                        jObjectHeader.put("channelId", ApiConfig.getInstance().getChannelId());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                an request = chain.a();
                aq response = chain.a(request.a().a("device", jObjectHeader.toString()).a(request.b_3, request.d_3).a());
                return response;

            }
        });

        return new ai(client);
    }

    private static ApiWrapper mInstance = new ApiWrapper();

    public static synchronized ApiWrapper getInstance() {
        return mInstance;
    }

    @Override
    public void getDetailInfo(String code, ApiCallBack<BaseData<DealData>> callback) {
        Apis.getDetailInfo(code).a(callback);
    }

    @Override
    public void getAllReviews(int page, ApiCallBack<BaseData<ReviewDataList>> callback) {
        Apis.getAllReviews(page).a(callback);
    }

    @Override
    public void getSearchReviews(int sort, String keyword, ApiCallBack<BaseData<ReviewDataList>> callback) {
        Apis.getSearchReviews(sort, keyword).a(callback);
    }

    public void getProductReviews(String code, int sort, ApiCallBack<BaseData<ReviewDataList>> callback) {
        Apis.getProductReviews(code, sort).a(callback);
    }

    @Override
    public void getDetailReview(int reviewId, ApiCallBack<BaseData<ReviewData>> callback) {
        Apis.getDetailReview(reviewId).a(callback);
    }

    @Override
    public void getCustomerReviews(int customerId, int page, ApiCallBack<BaseData<ReviewDataList>> callback) {
        Apis.getCustomerReviews(customerId, page).a(callback);
    }

    @Override
    public void editCartList(String productId, String quantity, ApiCallBack<BaseDataList<DealData>> callback) {
        Apis.editCartList(productId, quantity).a(callback);
    }

    @Override
    public void delReview(int reviewId, ApiCallBack<as> callback) {
        Apis.delReview(reviewId).a(callback);
    }

    @Override
    public void uploadReview(String orderItemId, String contents, String tags, byte[] data, ApiCallBack<BaseData<WriteReviewReturnData>> callback, ProgressRequestBody$UploadCallbacks uploadFile) {
        Apis.uploadReview(MultipartBodyUtil.createPartFromString(orderItemId), MultipartBodyUtil.createPartFromString(contents), MultipartBodyUtil.createPartFromString(tags), MultipartBodyUtil.prepareFilePart("file", data, uploadFile)).a(callback);
    }

    @Override
    public void uploadImage(int reviewId, byte[] data, ApiCallBack<BaseData<WriteReviewReturnData>> callback, ProgressRequestBody$UploadCallbacks uploadFile) {
        Apis.uploadImage(reviewId, MultipartBodyUtil.prepareFilePart("file", data, uploadFile)).a(callback);
    }

    public void getGnbData(ApiCallBack<BaseDataList<GnbData>> callback) {
        Apis.getGnbList().a(callback);
    }

    public void getItemList(String gnbGroup, int page, ApiCallBack<BaseData<ItemListData>> callback) {
        Apis.getItemList(gnbGroup, page).a(callback);
    }

    @Override
    public void getRecommendKeywords(ApiCallBack<BaseDataList<String>> callback) {
        Apis.getRecommendKeywords().a(callback);
    }

    @Override
    public void doSearch(String keyword, int page, String order, String dir, ApiCallBack<BaseData<ItemListData>> callback) {
        Apis.doSearch(keyword, page, order, dir).a(callback);
    }

    @Override
    public void getDetailHistory(String userId, String orderId, ApiCallBack<BaseData<PurchasedDetailInfo>> callback) {
        Apis.getDetailHistory(orderId, userId).a(callback);
    }

    @Override
    public void getOrdersForReview(int page, ApiCallBack<BaseData<ItemListData>> callback) {
        Apis.getOrdersForReview(page).a(callback);
    }

    @Override
    public void getPurchaseHistory(String sort, int page, String userId, ApiCallBack<BaseDataList<PurchasedData>> callback) {
        Apis.getPurchaseHistory(sort, page, userId).a(callback);
    }

    /* common */
    @Override
    public void getStringRequest(ApiCallBack<as> callback) {
        Apis2.getStringRequest().a(callback);
    }

    /* quote */
    @Override
    public void getCartList(String quote, ApiCallBack<BaseData<DealData>> callback) {
        Apis.getCartList(quote).a(callback);
    }

    @Override
    public void createCart(String quote, String options, ApiCallBack<BaseData<CreateCartResult>> callback) {
        Apis.createCart(quote, options).a(callback);
    }

    /* customer */
    @Override
    public void getCustomerInfo(ApiCallBack<BaseData<CustomerInfo>> callback) {
        Apis.getCustomerInfo().a(callback);
    }

    /* user */
    @Override
    public void login(BaseActivity activity) {
        Apis.login().a(new ApiCallBack(new RequestListener<BaseData<Object>>() {

            @Override
            public void onSuccess(am<BaseData<Object>> response) {
            	ApiConfig.getInstance().setQuoteQty(response.b.getQuoteQty());
                if (activity instanceof RootFragmentActivity) {
                    ((RootFragmentActivity) activity).mBotLayout.refresh();
                }
            }

            @Override
            public void onFailure(int code, am<BaseData<Object>> response) {

            }
        }, activity));
    }

    @Override
    public void logout(ApiCallBack<BaseData<Object>> callback) {
        Apis.logout().a(callback);
    }

    /* update */
    @Override
    public void checkUpdate(ApiCallBack<BaseData<Object>> callback) {
        Apis.checkUpdate().a(callback);
    }
}
