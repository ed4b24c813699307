package global.wemakeprice.com.network;

import b.ah;
import b.ap;
import b.as;

import c.b.b_2;
import c.b.f;
import c.b.l;
import c.b.o;
import c.b.p;
import c.b.q;
import c.b.s;
import c.b.t;
import c.g;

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

    @f(a = "/product/{productId}")
    g<BaseData<DealData>> getDetailInfo(@s(a = "productId") String productId);

    @f(a = "/reviews")
    g<BaseData<ReviewDataList>> getAllReviews(@t(a = "page") int page);

    @f(a = "/reviews")
    g<BaseData<ReviewDataList>> getSearchReviews(@t(a = "page") int page, @t(a = "search") String search);

    @f(a = "/product/{productId}/reviews")
    g<BaseData<ReviewDataList>> getProductReviews(@s(a = "productId") String productId, @t(a = "page") int page);

    @f(a = "/review/{reviewId}")
    g<BaseData<ReviewData>> getDetailReview(@s(a = "reviewId") int reviewId);

    @f(a = "/customer/{customerId}/reviews")
    g<BaseData<ReviewDataList>> getCustomerReviews(@s(a = "customerId") int customerId, @t(a = "page") int page);

    @o(a = "/quote/{userId}")
    g<BaseData<CreateCartResult>> createCart(@s(a = "userId") String userId, @t(a = "items") String items);

    @p(a = "/quote/{userId}")
    g<BaseDataList<DealData>> editCartList(@s(a = "userId") String userId, @t(a = "items") String items);

    @b_2(a = "/review/{reviewId}")
    g<as> delReview(@s(a = "reviewId") int reviewId);

    @l
    @o(a = "/review")
    g<BaseData<WriteReviewReturnData>> uploadReview(@q(a = "orderItemId") ap orderItemId, @q(a = "contents") ap contents, @q(a = "tags") ap tags, @q ah file);

    @l
    @o(a = "/review/{reviewId}/image")
    g<BaseData<WriteReviewReturnData>> uploadImage(@s(a = "reviewId") int reviewId, @q ah file);

    @f(a = "/categories")
    g<BaseDataList<GnbData>> getGnbList();

    @f(a = "/category/{gnbId}/products")
    g<BaseData<ItemListData>> getItemList(@s(a = "gnbId") String id, @t(a = "page") int page);

    @f(a = "/queries")
    g<BaseDataList<String>> getRecommendKeywords();

    @f(a = "/search")
    g<BaseData<ItemListData>> doSearch(@t(a = "query") String query, @t(a = "page") int page, @t(a = "dir") String dir, @t(a = "order") String order);

    @f(a = "/order/{orderId}")
    g<BaseData<PurchasedDetailInfo>> getDetailHistory(@s(a = "orderId") String orderId, @t(a = "userId") String userId);

    @f(a = "/order/items")
    g<BaseData<ItemListData>> getOrdersForReview(@t(a = "page") int page);

    @f(a = "/orders/{sortType}")
    g<BaseDataList<PurchasedData>> getPurchaseHistory(@s(a = "sortType") String sort, @t(a = "page") int page, @t(a = "userId") String userId);

    //<editor-fold common…>

    @f(a = "/app-main-event")
    g<as> getStringRequest();

    //</editor-fold>

    //<editor-fold quote…>

    @f(a = "/quote/{userId}")
    g<BaseData<DealData>> getCartList(@s(a = "userId") String userId);

    //</editor-fold>

    //<editor-fold customer…>

    @f(a = "/customer")
    g<BaseData<CustomerInfo>> getCustomerInfo();

    //</editor-fold>

    //<editor-fold user…>

    @p(a = "/login")
    g<BaseData<Object>> login();

    @p(a = "/logout")
    g<BaseData<Object>> logout();

    //</editor-fold>

    //<editor-fold update…>

    @p(a = "/login")
    g<BaseData<Object>> checkUpdate();

    //</editor-fold>

}
