/*
 * Turns server JSON responses into the app's data holders and builds JSON request bodies for cart
 * changes. Required keys are read with getString, getInt and the like, so a missing one throws
 * JSONException to the caller, while optional keys are checked with has() first. Parsers append to
 * a list the caller passes in, write to shared state (SingletonGnb, the cart count in Preference),
 * or return a new object. The cart builders read CartDataList entries by index and return an empty
 * string when a put fails or no entry was produced. parseModifiyCart applies the server's answer
 * to a count change built by modifiyCartCountJson to that same list entry.
 */
package cn.renrito.com.app.network;

import cn.renrito.com.app.R;
import cn.renrito.com.app.common.Preference;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.DialogFactory;
import cn.renrito.com.app.ui.common.data_struct.CartItemData;
import cn.renrito.com.app.ui.detailView.dataStruct.BriefData;
import cn.renrito.com.app.ui.detailView.dataStruct.DetailData;
import cn.renrito.com.app.ui.detailView.dataStruct.OptionData;
import cn.renrito.com.app.ui.purchaseHistory.dataStruct.PurchaseHistoryData;
import cn.renrito.com.app.ui.purchaseHistory.dataStruct.PurchaseHistoryDataList;
import cn.renrito.com.app.ui.purchaseHistory.dataStruct.PurchasedDetailInfo;
import cn.renrito.com.app.ui.purchaseHistory.dataStruct.Shipments;
import cn.renrito.com.app.ui.tab_cart.dataStruct.CartData;
import cn.renrito.com.app.ui.tab_cart.dataStruct.CartDataList;
import cn.renrito.com.app.ui.tab_main.SingletonGnb;
import cn.renrito.com.app.ui.tab_main.dataStruct.BannerData;
import cn.renrito.com.app.ui.tab_main.dataStruct.CellDataList;
import cn.renrito.com.app.ui.tab_main.dataStruct.DealData;
import cn.renrito.com.app.ui.tab_main.dataStruct.GnbData;
import cn.renrito.com.app.ui.tab_main.dataStruct.PromotionData;
import cn.renrito.com.app.ui.tab_main.dataStruct.RollingData;
import cn.renrito.com.app.ui.tab_main.dataStruct.RollingDataList;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

    /**
     * Returns version, update history and market name in that fixed order at indexes 0, 1 and 2,
     * or an empty list when "recentAppVersion" is absent, so callers must check the size before
     * reading by position.
     */
    public static ArrayList<String> parseUpdateInfo(JSONObject jSonObj) throws JSONException {

        ArrayList<String> data = new ArrayList<String>();

        if (jSonObj.has("recentAppVersion")) {
            JSONObject object = jSonObj.getJSONObject("recentAppVersion");

            data.add(object.getString("version"));
            data.add(object.getString("updateHistory"));
            data.add(object.getString("marketName"));
        }

        return data;
    }

    /**
     * Appends one GnbData per "data" entry to the shared SingletonGnb instance; this method does
     * not clear it first, so parsing the same response twice adds every entry twice.
     */
    public static void parseGnbData(JSONObject jSonObj) throws JSONException {

        JSONArray jSONArray = jSonObj.getJSONArray("data");

        for (int i = 0; i < jSONArray.length(); i++) {

            JSONObject object = jSONArray.getJSONObject(i);

            GnbData data = new GnbData();

            data.setId(object.getString("dataType"));
            data.setTitle(object.getString("title"));

            SingletonGnb.getInstance().add(data);
        }
    }


    /**
     * Appends cells to list in a fixed order: at most one rolling group, then each banner, each
     * promotion, an optional section title string, then each deal, so the list holds mixed element
     * types.
     */
    public static void parseItemList(JSONObject jSonObj, CellDataList list,
                                     String gnbName, int page) throws JSONException {

        /**
		 * rolling
		 */
        RollingDataList rollingDataList;

        if (jSonObj.has("rolling")) {

            // A rolling array is collected into one RollingDataList so the whole group becomes a
            // single cell rather than one cell per image.
            JSONArray jSONRollingArray = jSonObj.getJSONArray("rolling");
            rollingDataList = new RollingDataList();

            for (int i = 0; i < jSONRollingArray.length(); i++) {

                JSONObject object = jSONRollingArray.getJSONObject(i);
                RollingData data = new RollingData();

                data.setType(object.getString("type"));
                data.setId(object.getString("id"));
                data.setImage(object.getString("image"));
                rollingDataList.add(data);
            }

            //넣을 데이터가 있을 경우에만 롤링을 추가한다.
            if (rollingDataList.size() != 0) {
                list.add(rollingDataList);
            }

        }

        /**
		 * banners
		 */

        BannerData bannerData;

        if (jSonObj.has("banners")) {

            JSONArray jSONBannerArray = jSonObj.getJSONArray("banners");

            for (int i = 0; i < jSONBannerArray.length(); i++) {

                JSONObject object = jSONBannerArray.getJSONObject(i);
                bannerData = new BannerData();

                bannerData.setType(object.getString("type"));
                bannerData.setId(object.getString("id"));
                bannerData.setImageURL(object.getString("image"));
                list.add(bannerData);
            }
        }

        /**
		 * promotion
		 */

        PromotionData promotionData;

        if (jSonObj.has("promotion")) {

            JSONArray jSONPromotionArray = jSonObj.getJSONArray("promotion");

            for (int i = 0; i < jSONPromotionArray.length(); i++) {

                JSONObject object = jSONPromotionArray.getJSONObject(i);
                promotionData = new PromotionData();

                promotionData.setType(object.getString("type"));

                // The promotion id is optional; without it the PromotionData keeps whatever id it
                // was constructed with, while type and image are still required.
                if(object.has("id"))
                {
	                promotionData.setId(object.getString("id"));
                }

                promotionData.setImageURL(object.getString("image"));

                //리스트에 추가
                list.add(promotionData);
            }
        }


		/**
		 * list
		 */
		if( gnbName.length() != 0  && page == 0 ) {
			// The section title is added only for a non-empty gnbName on page 0, and only when it
			// differs from gnbName; e.g. gnbName "Sale" with title "Sale" adds nothing, title
			// "New" adds "New". Later pages never repeat the title.
			if( jSonObj.has("title"))
			{
				if( !gnbName.equals( jSonObj.getString("title"))  )
				{
					list.add( jSonObj.getString("title") );
				}
			}

		}

        // Every deal needs all the keys read below; one missing key throws and leaves the cells
        // already appended by this call in list.
        if (jSonObj.has("list")) {

            DealData deal;

            JSONArray jSONListArray = jSonObj.getJSONArray("list");

            for (int i = 0; i < jSONListArray.length(); i++) {

                JSONObject object = jSONListArray.getJSONObject(i);
                deal = new DealData();

                // Prices are stored as the strings the server sent, with no numeric parsing or
                // formatting here.
                deal.id = object.getString("id");
                deal.name = object.getString("name");
                deal.isNewItem = object.getBoolean("isNew");
                deal.imagePath = object.getString("thumbnail");
                deal.dollar = object.getString("priceUsd");
                deal.saleDollar = object.getString("specialPriceUsd");

                deal.yuan = object.getString("priceCny");
                deal.saleYuan = object.getString("specialPriceCny");
                deal.isInStock= object.getBoolean("isInStock");
                list.add(deal);
            }
        }
    }

	/**
	 * Fills data from the "data" object in a set order: gallery images, the brief block and marker
	 * entries, detail image URLs, flags and ids, the combined display list, then the option tree
	 * when hasOption is true.
	 */
	public static void parseDetailData(BaseActivity act, JSONObject jSONObject, DetailData data) throws JSONException {

		int j;
		JSONObject object = jSONObject.getJSONObject("data");

		//GALLARY
		//====================================================================
		JSONArray thumbNailJson = object.getJSONArray("detailThumbnails");
		ArrayList<String> thumbNailArray = new ArrayList<String>();

		// The first thumbnail doubles as the product's own thumbnail URL; all of them, including
		// the first, go to the gallery.
		for(j = 0 ; j < thumbNailJson.length() ; j ++) {
			thumbNailArray.add( thumbNailJson.getString(j));
			if( j == 0) {
				data.setThumbNailURL(thumbNailJson.getString(j));
			}
		}

		// The gallery is initialised only when at least one thumbnail exists, so an empty array
		// leaves it untouched.
		if( thumbNailArray.size() != 0) {
			data.getGallery().init(act, thumbNailArray , 1);
		}

		//BRIEF
		//====================================================================
		BriefData brifData;

		brifData = new BriefData();
		brifData.setTitle( object.getString("name"));
		// orderedQty is optional; without it the brief keeps its default ordered quantity.
		if(object.has("orderedQty"))
		{
			brifData.setOrderedQuantity(object.getString("orderedQty"));
		}
		brifData.setPriceCny(object.getString("priceCny"));
		brifData.setSpecialPriceCny(object.getString("specialPriceCny"));

		brifData.setPriceUsd(object.getString("priceUsd"));
		brifData.setSpecialPriceUsd(object.getString("specialPriceUsd"));

		// For a fresh DetailData the base list ends with five entries in this order: the
		// BriefData, the "OPTION", "DERIVERY_IMAGE" and "TAB" marker strings, then the detailInfo
		// text.
		data.getBaseDataList().add(brifData);

		//기본구성
		data.getBaseDataList().add("OPTION");
		data.getBaseDataList().add("DERIVERY_IMAGE");
		data.getBaseDataList().add("TAB");
		// detailInfo is read twice, once as the last base entry here and again as the detail
		// string below.
		data.getBaseDataList().add(object.getString("detailInfo")); //detail

		//detail image
		JSONArray detailImage = object.getJSONArray("detailResources");

		for(j = 0 ; j < detailImage.length() ; j ++) {
			data.getDetailImageURLList().add(detailImage.getString(j));
		}

		data.setDetailString(object.getString("detailInfo"));

		//자주사용하는 값들
		data.setHasOption(object.getBoolean("hasOption"));
		data.setIsNew(object.getBoolean("isNew"));
		data.setIsInStock(object.getBoolean("isInStock"));
		data.setMaxSaleQty(object.getInt("maxSaleQty"));
		data.setProductId(object.getString("id"));
		data.setStockQty(object.getInt("stockQty"));

		// The display list is the base list followed by one entry per detail image; e.g. five base
		// entries and three images give eight entries. This must run after both lists are filled.
		for(j = 0 ; j < data.getBaseDataList().size() ; j ++ ) {
			data.getDataList().add(data.getBaseDataList().get(j));
		}

		for( String url : data.getDetailImageURLList() ) {
			data.getDataList().add(  url  );
		}

		// The option tree's depth follows the number of option titles: with one title every option
		// is a leaf, with two each top entry holds a nested "options" array of leaves, and with
		// three or more there is one further nested level. Only top-level entries go into
		// getOptionDatas.
		if( object.getBoolean("hasOption")) {
			data.setOptionId(object.getString("optionId"));

			JSONArray optionTypeTitles = object.getJSONArray("optionTypeTitles");

			for(j = 0 ; j < optionTypeTitles.length() ; j ++ ) {
				data.getOptionTitles().add( (String) optionTypeTitles.get(j) );
			}

			JSONArray options0 = object.getJSONArray("options");
			ArrayList<OptionData> optionList0 = new ArrayList<OptionData>();

			OptionData data0;

			for(j = 0 ; j < options0.length() ; j ++) {
				//옵션 타이틀 수만큼 옵션을 중첩해서 읽는다.
				if( data.getOptionTitles().size() == 1 ) {
					data0 = new OptionData();

					JSONObject obj = (JSONObject) (JSONObject)options0.get(j);
					data0.setOptionTypeId( obj.getString("typeId") );
					data0.setTitle( obj.getString("title") );
					data0.setPriceUsd( obj.getString("priceUsd"));
					data0.setPriceCny( obj.getString("priceCny"));
					data0.setQty( obj.getInt("qty") );
					data0.setHasSubOption(false);

					optionList0.add(data0);
				} else {
					// A branch node gets only a title and hasSubOption true; typeId, prices and
					// qty are read only for leaves.
					data0 = new OptionData();

					JSONObject obj = (JSONObject) options0.get(j);

					data0.setTitle( obj.getString("title") );
					data0.setHasSubOption(true);

					JSONArray options1 = ( (JSONObject) options0.get(j) ).getJSONArray("options");

					ArrayList<OptionData> optionList1 = new ArrayList<OptionData>();

					OptionData data1;

					// With exactly two titles each inner entry is a leaf; otherwise it is a branch
					// whose own "options" array holds the third level.
					for(int k = 0 ; k < options1.length() ; k++ ) {
						if( data.getOptionTitles().size() == 2 ) {
							data1 = new OptionData();

							JSONObject obj2 = (JSONObject) (JSONObject)options1.get(k);

							data1.setOptionTypeId( obj2.getString("typeId") );
							data1.setTitle( obj2.getString("title") );
							data1.setPriceUsd( obj2.getString("priceUsd"));
							data1.setPriceCny( obj2.getString("priceCny"));
							data1.setQty( obj2.getInt("qty"));
							data1.setHasSubOption(false);

							optionList1.add(data1);
						} else {
							data1 = new OptionData();

							JSONObject obj3 = (JSONObject)options1.get(k);
							data1.setTitle( obj3.getString("title") );
							data1.setHasSubOption(true);

							JSONArray options2 = ( (JSONObject) options1.get(k) ).getJSONArray("options");

							ArrayList<OptionData> optionList2 = new ArrayList<OptionData>();


							OptionData data2;

							// The third level is always read as leaves, whatever the title count
							// beyond three.
							for(int l = 0 ; l < options2.length() ; l ++ ) {
								data2 = new OptionData();

								JSONObject obj4 =  (JSONObject) (JSONObject)options2.get(l);

								data2.setOptionTypeId( obj4.getString("typeId") );
								data2.setTitle( obj4.getString("title") );
								data2.setPriceUsd( obj4.getString("priceUsd"));
								data2.setPriceCny( obj4.getString("priceCny"));
								data2.setQty( obj4.getInt("qty"));
								data2.setHasSubOption(false);

								optionList2.add(data2);
							}
							data1.setOptions(optionList2);
							optionList1.add(data1);
						}
						// This runs on each inner iteration with the same list object, so data0
						// ends with the full list; when the inner array is empty it is never
						// called and data0 keeps its default options.
						data0.setOptions(optionList1);
					}

				}
				data.getOptionDatas().add(data0);
			}
		}
	}

	/**
	 * Appends one PurchaseHistoryData per order; orderDate is read as a long and the item list is
	 * set only when the order has "items".
	 */
	public static void parsePurchaseHistory(JSONObject jSonObj,
											PurchaseHistoryDataList datas) throws JSONException{

		int i;

		JSONArray jSONArray = jSonObj.getJSONArray("data");

		for(i = 0 ; i < jSONArray.length() ; i ++) {
			JSONObject object = jSONArray.getJSONObject(i);
			PurchaseHistoryData data = new PurchaseHistoryData();

			data.setOrderId(object.getString("orderId"));
			data.setOrderNum(object.getString("orderNum"));
			data.setStatus(object.getString("status"));
			data.setOrderDate(object.getLong("orderDate"));
			data.setTotalItemCount(object.getInt("totalItemCount"));
			data.setGrandTotal(object.getString("grandTotal"));
			data.setSubTotal(object.getString("subTotal"));
			data.setShippingAmount(object.getString("shippingAmount"));
			data.setDiscountAmount(object.getString("discountAmount"));

			if( object.has("items"))
			{


				JSONArray items = object.getJSONArray("items");
				ArrayList<CartItemData> itemList = new ArrayList<CartItemData>();

				for(int z = 0 ; z < items.length() ; z ++) {
					JSONObject obj = items.getJSONObject(z);

					CartItemData itemData = new CartItemData();

					itemData.setProductId(obj.getString("productId"));
					itemData.setTitle(obj.getString("productName")); //productName
					//item에 thumbnail이 없을 수 있다.

					if( obj.has("thumbnail")) {
						itemData.setThumbnail(obj.getString("thumbnail"));
					}

          // The item price is stored in the USD price field.
          itemData.setPriceUsd(obj.getString("itemPrice"));
          itemData.setOrderedQty(obj.getInt("orderedQty"));   //주문한 수량
          itemData.setRefundedQty(obj.getInt("refundedQty")); //환불한 수량
          itemData.setCanceledQty(obj.getInt("canceledQty")); //취소한 수량

					// Option fields come as a group: when optionId is present, productOptionName
					// and optionTypeId are required too.
					if( obj.has("optionId"))
					{
						itemData.setOptionTitle(obj.getString("productOptionName"));
						itemData.setOptionId(obj.getString("optionId"));
						itemData.setOptionTypeId(obj.getString("optionTypeId"));
					}

					itemList.add(itemData);
				}
				//리스트에 데이터를 넣어준다.
				data.setItems(itemList);
			}

			datas.add(data);
		}
	}

    /**
     * 장바구니 목록 조회 파싱
     */
	public static void parseCartData(JSONObject jSONObject, CartDataList dataList) throws JSONException {
		// Appends one CartData per item; option fields are read only when "optionTitle" exists,
		// and here the option id and type id are ints. The count saved in Preference afterwards is
		// the number of entries in "items", not the sum of their quantities.
		int i;

		JSONObject obj = jSONObject.getJSONObject("data");

		if( obj.has("items"))
		{
			for( i = 0 ; i < obj.getJSONArray("items").length() ; i ++ ) {

				JSONObject object = obj.getJSONArray("items").getJSONObject(i);
				CartData data = new CartData();

				data.setTitle(object.getString("title"));
				data.setMaxSaleQty(object.getInt("maxSaleQty"));
				data.setStockQty(object.getInt("stockQty"));
				data.setQty(object.getInt("qty"));
				data.setItemId(object.getString("itemId"));

                if( object.has("optionTitle"))
                {
                    data.setOptionTitle(object.getString("optionTitle"));
                    data.setOptionQty(object.getInt("optionQty"));
                    data.setOptionId(object.getInt("optionId"));
                    data.setOptionTypeId(object.getInt("optionTypeId"));
                }

                data.setThumbNail(object.getString("thumbnail"));
                data.setPriceUsd(object.getString("priceUsd"));
                data.setPriceCny(object.getString("priceCny"));
                data.setProductId(object.getString("productId"));

                dataList.add(data);
            }
        }
		//장바구니 아이템 수 저장
		Preference.getInstance().setCartCount(obj.getJSONArray("items").length());
	}

    /**
     * 장바구니 삭제를 위한 JSON 생성
     */
	public static String createCartDeleteJson(int idx, CartDataList dataList) {
		// An idx of -1 selects every entry both checked for deletion and valid; any other idx
		// selects just that entry. Each selected entry is sent with its quantity negated, e.g. qty
		// 3 becomes -3.
		JSONObject obj;
		JSONArray jsonArray = new JSONArray();

		if( idx == -1 )
		{
			//checkBox를 클릭했던 아이템들만 삭제한다.
			for(CartData data : dataList) {
				// Entries that are checked but not valid are left out, so the result can be an
				// empty array, which returns "".
				if(data.isCheckedForDel() && data.isValid()) {
					obj = new JSONObject();

					try {
						obj.put("productId", data.getProductId());
						obj.put("optionId", data.getOptionId());
						obj.put("optionTypeId", data.getOptionTypeId());
						obj.put("qty", data.getQty() * -1);
					} catch (JSONException e) {
						e.printStackTrace();
						return "";
					}

					jsonArray.put(obj);
				}
			}
		} else {
			//해당 아이템만 삭제한다.
			obj = new JSONObject();

			try {
				obj.put("productId", dataList.get(idx).getProductId() );
				obj.put("optionId", dataList.get(idx).getOptionId());
				obj.put("optionTypeId", dataList.get(idx).getOptionTypeId());
				obj.put("qty", dataList.get(idx).getQty() * -1);
			} catch (JSONException e) {
				e.printStackTrace();
				return "";
			}

			jsonArray.put(obj);
		}

		return jsonArray.length() == 0 ? "" : jsonArray.toString();
	}

	/**
	 * Always builds a one-element array for the entry at idx with qty +1 or -1, so "" comes back
	 * only when a put throws.
	 */
	public static String modifiyCartCountJson( boolean isPlus, int idx, CartDataList dataList ) {

		JSONArray jsonArray = new JSONArray();

		JSONObject obj = new JSONObject();
		try {
			obj.put("productId", dataList.get(idx).getProductId() );
			obj.put("optionId", dataList.get(idx).getOptionId() );
			obj.put("optionTypeId", dataList.get(idx).getOptionTypeId() );

			if( isPlus) {
				obj.put("qty", 1);
			} else {
				obj.put("qty", -1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return "";
		}
		jsonArray.put(obj);

		return jsonArray.length() == 0 ? "" : jsonArray.toString();
	}

    /**
     * 장바구니 추가를 위한 JSON 생성
     */
    public static String createCartJson(ArrayList<CartItemData> dataList) {
        // Items are sent with productId and qty; optionId and optionTypeId are added only when the
        // option id is non-empty. A failure on any item drops every item and returns "".
        JSONArray jsonArray = new JSONArray();
        for (CartItemData data : dataList) {
            try {
                JSONObject obj = new JSONObject();

				obj.put( "productId", data.getProductId() );
                obj.put( "qty", data.getQty() );

                //옵션을 설정해야 하는 상품의 경우에만 넣는다.
                if (data.getOptionId().length() != 0) {
					obj.put("optionId", data.getOptionId());
					obj.put("optionTypeId", data.getOptionTypeId());
                }

                jsonArray.put(obj);

            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
        }
        return jsonArray.length() == 0 ? "" : jsonArray.toString();
    }

	/**
	 * For each index in idxList sends the negated gap as the quantity, e.g. a gap of 2 becomes -2.
	 * gapList must hold a value for each index, since a missing key unboxes null and throws
	 * NullPointerException; a repeated index yields a repeated entry.
	 */
	public static String correctCartCountJson( HashMap<Integer, Integer> gapList, ArrayList<Integer> idxList, CartDataList dataList ) {

		JSONObject obj;
		JSONArray jsonArray = new JSONArray();

		for( int idx : idxList ) {
			obj = new JSONObject();

			try {
				obj.put( "productId", dataList.get(idx).getProductId() );
				obj.put( "optionId", dataList.get(idx).getOptionId() );
				obj.put( "optionTypeId", dataList.get(idx).getOptionTypeId() );
				obj.put( "qty", gapList.get(idx) * -1 );
			} catch (JSONException e) {
				e.printStackTrace();
				return "";
			}

			jsonArray.put(obj);
		}

		return jsonArray.length() == 0 ? "" : jsonArray.toString();
	}

	/**
	 * Applies the result of a count change to the entry at idx: 200 adjusts the local quantity by
	 * one, 600 shows a notice and adopts the server's quantity, and any other code leaves the
	 * entry unchanged.
	 */
	public static void parseModifiyCart(
			BaseActivity act,
			JSONObject jSONObject,
			int idx ,
			boolean isPlus,
			CartDataList cartDataList) throws JSONException {

		CartData data = cartDataList.get(idx);

		switch(jSONObject.getInt("resultCode")) {
			case 200 :
				if( isPlus ) {
					data.setQty( data.getQty() + 1 );
				} else {
					// Decrementing stops at 1, so an entry at qty 1 stays at 1 even after a
					// successful minus.
					if( data.getQty() > 1 ) {
						data.setQty( data.getQty() - 1 );
					}
				}
				// Puts the same, already changed object back at the same index.
				cartDataList.set( idx, data );
				break;
			case 600 :
				//응답으로 받은 수량으로 맞춘다.
				DialogFactory.showSimpleDialog(
						false,
						act,
						act.getString(R.string.status_code_600));
				// On 600 the "qty" key is required; it replaces the local quantity whatever the
				// requested direction was.
				data.setQty( jSONObject.getInt("qty"));
				cartDataList.set( idx, data );
				break;
			default:
				break;
		}
	}

    /**
     * Unlike the other parsers, catches JSONException itself and returns a partly filled object:
     * fields set before the failing key stay, later ones do not, e.g. a missing paymentMethod
     * leaves orderId set and no shipments.
     */
    public static PurchasedDetailInfo parsePurchasedDetailData(JSONObject jSONObject){

        PurchasedDetailInfo data = new PurchasedDetailInfo();
        try {
            JSONObject obj = jSONObject.getJSONObject("data");
            data.setOrderId(obj.getString("orderId"));
            data.setPaymentMethod(obj.getString("paymentMethod"));

            // Shipments are optional; each needs both carrier and tracknum, and the list is stored
            // only after all entries parse.
            if(obj.has("shipments")) {
                JSONArray shipArray = obj.getJSONArray("shipments");
	            ArrayList<Shipments> shipmentData = new ArrayList<Shipments>();

                for(int i = 0; shipArray.length() > i; i++){
                    JSONObject shipData = (JSONObject) shipArray.get(i);
	                Shipments shipment = new Shipments();
	                shipment.setCarrier(shipData.getString("carrier"));
	                shipment.setTrackNum(shipData.getString("tracknum"));
                    shipmentData.add(shipment);
                }
	            data.setShipments(shipmentData);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

}
