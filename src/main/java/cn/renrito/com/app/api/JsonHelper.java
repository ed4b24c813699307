/*
 * Converts server JSON responses into the app's model objects and shared caches, and builds the
 * JSON array strings sent back for cart quantity changes. The parsers read a top-level "data"
 * field and then do one of four things: fill a caller-supplied list, push into the TabCache
 * singleton, write the cart count to AppPrefs, or return a new model. The builders turn cart
 * entries into arrays of productId/optionId/optionTypeId/qty objects. Each builder returns an
 * empty string when its array ends up empty or when a put throws, so callers can test for ""
 * before sending. All methods are static and keep no state of their own.
 */
package cn.renrito.com.app.api;

import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.ui.common.model.CartItem;
import cn.renrito.com.app.ui.home.TabCache;
import cn.renrito.com.app.ui.model.TextPair;
import cn.renrito.com.app.ui.purchaseHistory.model.HistoryRecord;
import cn.renrito.com.app.ui.purchaseHistory.model.PurchaseDetailInfo;
import cn.renrito.com.app.ui.purchaseHistory.model.TrackingInfo;
import cn.renrito.com.app.ui.tab_cart.cartitems.CartEntry;
import cn.renrito.com.app.ui.tab_cart.cartitems.CartItemList;
import cn.renrito.com.app.ui.tab_cart.dataStruct.CartData;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonHelper {

	/**
	 * Appends one CartEntry per element of data.items to cartItems, in array order, and then
	 * records the element count in AppPrefs; a missing items key adds nothing and stores 0. Option
	 * fields are read only when optionTitle is present, so entries without options keep their
	 * default option values. A missing required key throws JSONException; entries added before it
	 * stay in the list, and the count is not updated.
	 */
	public static void parseCartItems(JSONObject response, CartItemList cartItems) throws JSONException {
		JSONObject data = response.getJSONObject("data");

		if (data.has("items")) {

			JSONObject item;
			for (int i = 0; i < data.getJSONArray("items").length(); i++) {

				item = data.getJSONArray("items").getJSONObject(i);

				CartEntry cart = new CartEntry();
				cart.title = item.getString("title");
				cart.orderLimit = item.getInt("maxSaleQty");
				cart.noOptionLimit = item.getInt("stockQty");
				cart.quantity = item.getInt("qty");
				cart.itemId = item.getString("itemId");

				if (item.has("optionTitle")) {
					cart.optionTitle = item.getString("optionTitle");
					cart.optionLimit = item.getInt("optionQty");
					cart.optionId = item.getInt("optionId");
					cart.optionTypeId = item.getInt("optionTypeId");
				}
				cart.imageUrl = item.getString("thumbnail");
				cart.priceUsd = item.getString("priceUsd");
				cart.priceCny = item.getString("priceCny");
				cart.productId = item.getString("productId");

				cartItems.add(cart);
			}
		}

		AppPrefs appPrefs = AppPrefs.getInstance();
		// The stored count is the number of JSON elements, not the sum of their qty values: two
		// items with qty 3 and 1 store 2.
		appPrefs.setLcartCount(data.has("items") ? data.getJSONArray("items").length() : 0);
	}

	/**
	 * Adds one TextPair per data element to the TabCache singleton, with title as first and
	 * dataType as second. This method does not clear the cache first, so calling it twice appends
	 * the rows twice.
	 */
	public static void parseDataList(JSONObject response) throws JSONException {
		JSONArray rows = response.getJSONArray("data");

		JSONObject element;
		TextPair pair;
		for (int i = 0; i < rows.length(); i++) {
			element = rows.getJSONObject(i);

			pair = new TextPair();
			pair.second = element.getString("dataType");
			pair.first = element.getString("title");
			TabCache.getInstance().add(pair);
		}
	}

	/**
	 * Builds a removal request for the cart positions listed in indices. Each position i yields
	 * its product and option ids, with qty set to the negated count selectedItems.get(i); for
	 * example, a count of 2 gives qty -2. Every index must be a key of selectedItems, because
	 * unboxing a missing value throws NullPointerException, and must be a valid position in
	 * cartItems.
	 */
	public static String cartQuantitiesJson(HashMap<Integer, Integer> selectedItems, ArrayList<Integer> indices,
	                                        CartItemList cartItems) {

		JSONArray jsonArray = new JSONArray();
		for (int i : indices) {
			JSONObject object = new JSONObject();
			try {
				object.put("productId", cartItems.get(i).productId);
				object.put("optionId", cartItems.get(i).optionId);
				object.put("optionTypeId", cartItems.get(i).optionTypeId);
				object.put("qty", selectedItems.get(i) * -1);
			} catch (JSONException e) {
				e.printStackTrace();
				return "";
			}
			jsonArray.put(object);
		}

		return jsonArray.length() == 0 ? "" : jsonArray.toString();
	}

	/**
	 * Builds a one-element array that changes the item at position indices by one unit: qty is 1
	 * when increase is true and -1 otherwise. On success the array always holds one object, so the
	 * empty-string result comes only from a JSONException.
	 */
	public static String singleItemJson(boolean increase, int indices, CartItemList cartItems) {

		JSONArray jsonArray = new JSONArray();
		JSONObject object = new JSONObject();
		try {
			object.put("productId", cartItems.get(indices).productId);
			object.put("optionId", cartItems.get(indices).optionId);
			object.put("optionTypeId", cartItems.get(indices).optionTypeId);
			if (increase) {
				object.put("qty", 1);
			} else {
				object.put("qty", -1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return "";
		}
		jsonArray.put(object);

		return jsonArray.length() == 0 ? "" : jsonArray.toString();
	}

	/**
	 * With indices == -1, emits a removal object for every selectable entry whose editChecked flag
	 * is set, with qty equal to the negated full quantity (quantity 4 gives -4). Otherwise it
	 * emits one such object for the entry at position indices, whether or not that entry is
	 * selectable or checked.
	 */
	public static String cartItemsJson(int indices, CartItemList cartItems) {

		JSONArray jsonArray = new JSONArray();
		if (indices == -1) {

			for (final CartData cart : cartItems) {
				if (cart.selectable) {
					if (!cart.editChecked) {
						continue;
					}
					JSONObject object = new JSONObject();
					try {
						object.put("productId", cart.productId);
						object.put("optionId", cart.optionId);
						object.put("optionTypeId", cart.optionTypeId);
						object.put("qty", cart.quantity * -1);
					} catch (JSONException e) {
						e.printStackTrace();
						return "";
					}
					jsonArray.put(object);
				}
			}
		} else {
			JSONObject object = new JSONObject();
			try {
				object.put("productId", cartItems.get(indices).productId);
				object.put("optionId", cartItems.get(indices).optionId);
				object.put("optionTypeId", cartItems.get(indices).optionTypeId);
				object.put("qty", cartItems.get(indices).quantity * -1);
			} catch (JSONException e) {
				e.printStackTrace();
				return "";
			}
			jsonArray.put(object);
		}

		// In the -1 case the result is "" when no selectable entry is checked.
		return jsonArray.length() == 0 ? "" : jsonArray.toString();
	}

	/**
	 * Unlike the cart builders, this one sends quantities as given rather than negated. It adds
	 * optionId and optionTypeId only when optionId is a non-empty string; a null optionId throws
	 * NullPointerException.
	 */
	public static String commonItemsJson(ArrayList<CartItem> items) {

		JSONArray jsonArray = new JSONArray();
		for (final CartItem item : items) {
			try {
				JSONObject object = new JSONObject();
				object.put("productId", item.productId);
				object.put("qty", item.quantity);
				if (item.optionId.length() != 0) {
					object.put("optionId", item.optionId);
					object.put("optionTypeId", item.optionTypeId);
				}
				jsonArray.put(object);
			} catch (JSONException e) {
				e.printStackTrace();
				return "";
			}
		}

		return jsonArray.length() == 0 ? "" : jsonArray.toString();
	}

	/**
	 * Fills a new PurchaseDetailInfo from data, reading optional fields only when they are
	 * present. A JSONException is logged and the partly filled object is returned rather than
	 * thrown, so fields set before the failing key keep their values and later ones stay at their
	 * defaults. The shipments and comments lists are assigned only after every element parses, so
	 * one bad element leaves that whole list unset.
	 */
	public static PurchaseDetailInfo parseOrderDetail(JSONObject response) {

		PurchaseDetailInfo detailInfo = new PurchaseDetailInfo();

		try {
			JSONObject data = response.getJSONObject("data");

			detailInfo.orderId = data.getString("orderId");

			if (data.has("address")) {
				detailInfo.address = data.getString("address");
			}
			if (data.has("postcode")) {
				detailInfo.zipCode = data.getString("postcode");
			}
			if (data.has("country")) {
				detailInfo.country = data.getString("country");
			}
			if (data.has("name")) {
				detailInfo.name = data.getString("name");
			}
			if (data.has("paymentMethod")) {
				detailInfo.paymentType = data.getString("paymentMethod");
			}
			if (data.has("shipments")) {
				JSONArray jsonArray = data.getJSONArray("shipments");
				ArrayList<TrackingInfo> carrierList = new ArrayList<>();
				for (int j = 0; jsonArray.length() > j; j++) {

					JSONObject carrierObject = (JSONObject) jsonArray.get(j);
					TrackingInfo trackingInfo = new TrackingInfo();
					trackingInfo.carrier = carrierObject.getString("carrier");
					trackingInfo.trackingNumber = carrierObject.getString("tracknum");
					carrierList.add(trackingInfo);
				}
				detailInfo.shippingList = carrierList;
			}
			if (data.has("comments")) {
				JSONArray jsonArray = data.getJSONArray("comments");
				ArrayList<HistoryRecord> recordList = new ArrayList<>();
				for (int j = 0; jsonArray.length() > j; j++) {

					JSONObject commentObject = (JSONObject) jsonArray.get(j);
					HistoryRecord record = new HistoryRecord();
					record.orderNumber = commentObject.getLong("createdAt");
					record.label = commentObject.getString("comment");
					recordList.add(record);
				}
				detailInfo.noticeList = recordList;
			}

		} catch (JSONException jex) {
			jex.printStackTrace();
		}

		return detailInfo;
	}

	/**
	 * Returns [version, updateHistory, marketName] in that order when recentAppVersion exists, or
	 * an empty list when it does not. The list carries no keys, so readers depend on this order.
	 */
	public static ArrayList<String> parseAppVersion(JSONObject response) throws JSONException {
		ArrayList<String> results = new ArrayList<>();

		if (response.has("recentAppVersion")) {

			JSONObject jsonObject = response.getJSONObject("recentAppVersion");
			results.add(jsonObject.getString("version"));
			results.add(jsonObject.getString("updateHistory"));
			results.add(jsonObject.getString("marketName"));
		}

		return results;
	}
}
