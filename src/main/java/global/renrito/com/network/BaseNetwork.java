package global.renrito.com.network;

public interface BaseNetwork {
    // Web Server
    String TEST_API_SERVER = "http://203.0.113.30:7000";
    String TEST_WEB_SERVER = "http://203.0.113.30";
    String LIVE_API_SERVER = "http://api-server.example:7000";
    String API_SERVER = LIVE_API_SERVER;
    String REAL_WEB_SERVER = "http://web-server.example";
    String WEB_SERVER = REAL_WEB_SERVER;

    String UNKNOWN_DEVICE = "unknown_device";

    // Response Code Definition
    int STATUS_CODE_OK = 200;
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
}
