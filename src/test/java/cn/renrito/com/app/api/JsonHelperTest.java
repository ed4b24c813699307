/*
 * Exercises JsonHelper's conversions between server JSON and the app's models. Cart rows are
 * parsed into a CartItemList, and the deletion payload is built back from those rows. An order
 * detail is mapped onto PurchaseDetailInfo fields whose names differ from the JSON keys. The plain
 * item payload and the app-version list are checked last. The cart test wires AppPrefs to the
 * application first, because parsing also stores the row count there.
 */
package cn.renrito.com.app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.renrito.com.app.ui.common.model.CartItem;
import cn.renrito.com.app.ui.purchaseHistory.model.PurchaseDetailInfo;
import cn.renrito.com.app.ui.tab_cart.cartitems.CartItemList;
import cn.renrito.com.app.ui.tab_cart.dataStruct.CartData;
import cn.renrito.com.app.util.AppPrefs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JsonHelperTest {

    @Test
    public void cartItemsFillTheRowsAndTheStoredCount() throws Exception {
        AppPrefs.getInstance().context = RuntimeEnvironment.getApplication();
        // The first row carries every option field and the second carries none, so the second
        // shows how missing option keys are filled.
        JSONObject response = new JSONObject("{\"data\":{\"items\":["
                + "{\"itemId\":\"i1\",\"title\":\"Tea\",\"maxSaleQty\":5,\"stockQty\":9,\"qty\":2,\"thumbnail\":\"http://img/t.png\","
                + "\"priceUsd\":\"1.50\",\"priceCny\":\"10.00\",\"productId\":\"p1\","
                + "\"optionTitle\":\"Red\",\"optionQty\":3,\"optionId\":7,\"optionTypeId\":8},"
                + "{\"itemId\":\"i2\",\"title\":\"Rice\",\"maxSaleQty\":1,\"stockQty\":4,\"qty\":1,\"thumbnail\":\"u\","
                + "\"priceUsd\":\"2.00\",\"priceCny\":\"13.00\",\"productId\":\"p2\"}]}}");
        CartItemList rows = new CartItemList();
        JsonHelper.parseCartItems(response, rows);

        assertEquals(2, rows.size());
        CartData first = rows.get(0);
        assertEquals("Tea", first.title);
        // maxSaleQty is read into orderLimit, stockQty into noOptionLimit and optionQty into
        // optionLimit, so 5, 9 and 3 land in different fields.
        assertEquals(5, first.orderLimit);
        assertEquals(9, first.noOptionLimit);
        assertEquals(2, first.quantity);
        assertEquals(3, first.optionLimit);
        assertEquals(7, first.optionId);
        assertEquals(8, first.optionTypeId);
        assertEquals("http://img/t.png", first.imageUrl);
        assertEquals("p1", first.productId);
        // A row without optionTitle gets an empty string rather than null.
        assertEquals("", rows.get(1).optionTitle);
        // The stored cart count equals the number of rows parsed, 2 here.
        assertEquals(2, AppPrefs.getInstance().getLcartCount());

        // deleting every valid row that is checked for deletion sends its negated quantity
        first.editChecked = true;
        JSONArray sent = new JSONArray(JsonHelper.cartItemsJson(-1, rows));
        // Only the checked Tea row is in the payload; the unchecked Rice row is left out, and
        // Tea's quantity 2 is sent as -2.
        assertEquals(1, sent.length());
        assertEquals("p1", sent.getJSONObject(0).getString("productId"));
        assertEquals(-2, sent.getJSONObject(0).getInt("qty"));
    }

    @Test
    public void orderDetailFillsTheNamesTheDetailScreenReads() throws Exception {
        // Keys are renamed on the way in: postcode becomes zipCode, paymentMethod becomes
        // paymentType, tracknum becomes trackingNumber, createdAt becomes orderNumber and comment
        // becomes label.
        PurchaseDetailInfo info = JsonHelper.parseOrderDetail(new JSONObject("{\"data\":{\"orderId\":\"55\","
                + "\"postcode\":\"100000\",\"paymentMethod\":\"epass\","
                + "\"shipments\":[{\"carrier\":\"EMS\",\"tracknum\":\"E1\"}],"
                + "\"comments\":[{\"createdAt\":1500000000,\"comment\":\"shipped\"}]}}"));

        assertEquals("55", info.orderId);
        assertEquals("100000", info.zipCode);
        assertEquals("epass", info.paymentType);
        assertEquals("EMS", info.shippingList.get(0).carrier);
        assertEquals("E1", info.shippingList.get(0).trackingNumber);
        // createdAt is read as a long into the notice's orderNumber.
        assertEquals(1500000000L, info.noticeList.get(0).orderNumber);
        assertEquals("shipped", info.noticeList.get(0).label);
    }

    @Test
    public void itemsJsonAndAppVersion() throws Exception {
        CartItem plain = new CartItem();
        plain.productId = "p1";
        plain.quantity = 3;
        CartItem withOption = new CartItem();
        withOption.productId = "p2";
        withOption.quantity = 1;
        withOption.optionId = "7";
        withOption.optionTypeId = "8";
        ArrayList<CartItem> items = new ArrayList<>();
        items.add(plain);
        items.add(withOption);

        JSONArray sent = new JSONArray(JsonHelper.commonItemsJson(items));
        assertEquals(3, sent.getJSONObject(0).getInt("qty"));
        // A line without option ids gets no optionId key at all, while the option line keeps its
        // ids as strings.
        assertTrue(!sent.getJSONObject(0).has("optionId"));
        assertEquals("8", sent.getJSONObject(1).getString("optionTypeId"));
        // An empty list yields an empty string, not an empty JSON array.
        assertEquals("", JsonHelper.commonItemsJson(new ArrayList<CartItem>()));

        // The version list holds the version at index 0 and marketName at index 2.
        ArrayList<String> version = JsonHelper.parseAppVersion(new JSONObject(
                "{\"recentAppVersion\":{\"version\":\"1.1.0\",\"updateHistory\":\"fixes\",\"marketName\":\"yingyongbao\"}}"));
        assertEquals("1.1.0", version.get(0));
        assertEquals("yingyongbao", version.get(2));
        // An object without recentAppVersion yields an empty list instead of throwing.
        assertEquals(0, JsonHelper.parseAppVersion(new JSONObject("{}")).size());
    }
}
