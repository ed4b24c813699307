/*
 * Declares each server endpoint for Retrofit. The annotation gives the HTTP method and path, @Path
 * fills a braced segment of that path, and @Query appends a query parameter. Each method returns a
 * Call that ApiWrapper enqueues. Responses come back as model wrappers, except where ResponseBody
 * is declared to get the raw body. The interface is package-private, so code outside this package
 * reaches the server only through ApiWrapper.
 */
package global.wemakeprice.com.network;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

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

/**
 * @class : Apis
 * @description : 통신을 하기위해 각 API별 설정들을 해 놓은 인터페이스
 */
 interface Apis {

    @GET("/product/{productId}")
    Call<BaseData<DealData>> getDetailInfo(@Path("productId") String productId);

    @GET("/reviews")
    Call<BaseData<ReviewDataList>> getAllReviews(@Query("page") int page);

    @GET("/reviews")
    Call<BaseData<ReviewDataList>> getSearchReviews(@Query("page") int page, @Query("search") String search);

    /**
     * This returns the same list shape as /reviews, narrowed to one product by the path segment.
     */
    @GET("/product/{productId}/reviews")
    Call<BaseData<ReviewDataList>> getProductReviews(@Path("productId") String productId, @Query("page") int page);

    @GET("/review/{reviewId}")
    Call<BaseData<ReviewData>> getDetailReview(@Path("reviewId") int reviewId);

    @GET("/customer/{customerId}/reviews")
    Call<BaseData<ReviewDataList>> getCustomerReviews(@Path("customerId") int customerId, @Query("page") int page);

    /**
     * Items go in the query string, not a request body. This POST and the PUT below share the same
     * path and differ only in method and response type.
     */
    @POST("/quote/{userId}")
    Call<BaseData<CreateCartResult>> createCart(@Path("userId") String userId, @Query("items") String items);

    @PUT("/quote/{userId}")
    Call<BaseDataList<DealData>> editCartList(@Path("userId") String userId, @Query("items") String items);

    @DELETE("/review/{reviewId}")
    Call<ResponseBody> delReview(@Path("reviewId") int reviewId);

    @Multipart
    @POST("/review")
    Call<BaseData<WriteReviewReturnData>> uploadReview(@Part("orderItemId") RequestBody orderItemId, @Part("contents") RequestBody contents, @Part("tags") RequestBody tags, @Part MultipartBody.Part file);

    @Multipart
    @POST("/review/{reviewId}/image")
    Call<BaseData<WriteReviewReturnData>> uploadImage(@Path("reviewId") int reviewId, @Part MultipartBody.Part file);

    @GET("/categories")
    Call<BaseDataList<GnbData>> getGnbList();

    /**
     * gnbId fills the category path segment, and page is the only query parameter.
     */
    @GET("/category/{gnbId}/products")
    Call<BaseData<ItemListData>> getItemList(@Path("gnbId") String id, @Query("page") int page);

    @GET("/queries")
    Call<BaseDataList<String>> getRecommendKeywords();

    /**
     * Retrofit adds each non-null query value to the URL and leaves out any null one.
     */
    @GET("/search")
    Call<BaseData<ItemListData>> doSearch(@Query("query") String query, @Query("page") int page, @Query("dir") String dir, @Query("order") String order);

    @GET("/order/{orderId}")
    Call<BaseData<PurchasedDetailInfo>> getDetailHistory(@Path("orderId") String orderId, @Query("userId") String userId);

    @GET("/order/items")
    Call<BaseData<ItemListData>> getOrdersForReview(@Query("page") int page);

    /**
     * Here the sort type is a path segment, not a query parameter, so each sort is its own URL.
     */
    @GET("/orders/{sortType}")
    Call<BaseDataList<PurchasedData>> getPurchaseHistory(@Path("sortType") String sort, @Query("page") int page, @Query("userId") String userId);

    //<editor-fold common…>

    @GET("/app-main-event")
    Call<ResponseBody> getStringRequest();

    //</editor-fold>

    //<editor-fold quote…>

    @GET("/quote/{userId}")
    Call<BaseData<DealData>> getCartList(@Path("userId") String userId);

    //</editor-fold>

    //<editor-fold customer…>

    @GET("/customer")
    Call<BaseData<CustomerInfo>> getCustomerInfo();

    //</editor-fold>

    //<editor-fold user…>

    @PUT("/login")
    Call<BaseData<Object>> login();

    @PUT("/logout")
    Call<BaseData<Object>> logout();

    //</editor-fold>

    //<editor-fold update…>

    @PUT("/login")
    Call<BaseData<Object>> checkUpdate();

    //</editor-fold>

}
