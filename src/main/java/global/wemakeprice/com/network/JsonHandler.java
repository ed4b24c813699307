/*
 * Builds the JSON array strings for cart changes from DealData lists: adding items, stepping one
 * item's quantity, and removing items by negating their quantities. Each method returns an empty
 * string instead of throwing when a JSONException occurs or when no element was added, so an empty
 * result means there is no payload.
 */
package global.wemakeprice.com.network;

import global.wemakeprice.com.network.model.DealData;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonHandler {
    /**
     * Emits one object per deal holding productId, qty and isWmpFriendChance, which is always
     * false here. optionId and optionTypeId are added only when getOptionId is non-null. For
     * example, two deals where only the second has an option give
     * [{productId,qty,isWmpFriendChance},{productId,qty,isWmpFriendChance,optionId,optionTypeId}].
     * An empty list gives an empty string, and a failure on any element discards the whole array.
     */
    public static String createCartJson(final List<DealData> dealDataList) {
        JSONArray root = new JSONArray();
        for (DealData dealData : dealDataList) {
            try {
                JSONObject rootObject = new JSONObject();
                rootObject.put("productId", dealData.getProductId());
                rootObject.put("qty", dealData.getQty());
                rootObject.put("isWmpFriendChance", false);

                if (dealData.getOptionId() != null) {
                    rootObject.put("optionId", dealData.getOptionId());
                    rootObject.put("optionTypeId", dealData.getOptionTypeId());
                }
                root.put(rootObject);
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
        }
        return root.length() == 0 ? "" : root.toString();
    }

    /**
     * Builds a one-element array whose qty is a delta of +1 or -1, not an absolute count. The
     * option fields are put even when they are null, and org.json's put with a null value removes
     * the key, so they are then omitted. The index must be a valid position in the list, or get
     * throws.
     */
    public static String modifiyCartCountJson(boolean isIncrease, final int index, final List<DealData> mDealDataList) {
        JSONArray root = new JSONArray();
        JSONObject rootObject = new JSONObject();

        try {
            rootObject.put("productId", mDealDataList.get(index).getProductId());
            rootObject.put("optionId", mDealDataList.get(index).getOptionId());
            rootObject.put("optionTypeId", mDealDataList.get(index).getOptionTypeId());
            rootObject.put("isWmpFriendChance", mDealDataList.get(index).isWmpFriendChance());
            if (isIncrease) {
                rootObject.put("qty", 1);
            } else {
                rootObject.put("qty", -1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }

        root.put(rootObject);
        return root.length() == 0 ? "" : root.toString();
    }

    public static String createCartDeleteJson(final int index, final List<DealData> mDealDataList) {
        JSONArray root = new JSONArray();
        // An index of -1 removes every deal that is both checked and valid. Any other index
        // removes only that deal, with no checked or valid filtering.
        if (index == -1) { // all case
            for (DealData dealData : mDealDataList) {
                if (dealData.isChecked()) {
                    if (dealData.isValid()) {
                        JSONObject rootObject = new JSONObject();
                        try {
                            rootObject.put("productId", dealData.getProductId());
                            rootObject.put("optionId", dealData.getOptionId());
                            rootObject.put("optionTypeId", dealData.getOptionTypeId());
                            // Removal is sent as a negative delta equal to the current quantity;
                            // for example, qty 3 becomes -3, which cancels the whole amount.
                            rootObject.put("qty", dealData.getQty() * -1);
                            rootObject.put("isWmpFriendChance", dealData.isWmpFriendChance());
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return "";
                        }
                        root.put(rootObject);
                    }
                }
            }
        } else {
            JSONObject rootObject = new JSONObject();
            try {
                rootObject.put("productId", mDealDataList.get(index).getProductId());
                rootObject.put("optionId", mDealDataList.get(index).getOptionId());
                rootObject.put("optionTypeId", mDealDataList.get(index).getOptionTypeId());
                rootObject.put("qty", mDealDataList.get(index).getQty() * -1);
                rootObject.put("isWmpFriendChance", mDealDataList.get(index).isWmpFriendChance());
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
            root.put(rootObject);
        }

        // In the -1 case, if no deal was both checked and valid, the array is empty and an empty
        // string is returned.
        return root.length() == 0 ? "" : root.toString();
    }
}
