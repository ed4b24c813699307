/*
 * Turns a successful list or search response into rows for an ItemListLayout. After the base
 * UpdateListener runs and loading ends, it reads the "data" object and appends rows to owner.items
 * in a fixed order: a search notice, one RollingList, banners, promotions, a section title, then
 * deal items. Page 0 replaces the earlier rows and other pages append to them. Afterwards it hands
 * the list to the adapter and posts delayed handler messages for a running refresh and a visible
 * cover view.
 */
package cn.renrito.com.app.ui.item_list_layout;

import android.view.View;

import cn.renrito.com.app.R;
import cn.renrito.com.app.api.UpdateListener;
import cn.renrito.com.app.ui.common.ToastUtil;
import cn.renrito.com.app.ui.model.BannerItem;
import cn.renrito.com.app.ui.model.DealItem;
import cn.renrito.com.app.ui.model.PromotionItem;
import cn.renrito.com.app.ui.model.RollingList;
import cn.renrito.com.app.ui.model.TextTriple;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ItemListResponseHandler extends UpdateListener{
    final ItemListLayout owner;

    ItemListResponseHandler(ItemListLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(JSONObject jsonObject) {
        activity = this.owner.activity;
        super.onResponse(jsonObject);
        this.owner.isLoading = false;
        this.owner.progress.hide();
        // Earlier rows are dropped before parsing only for page 0; on any other page the new rows
        // go after the existing ones.
        if (this.owner.pageIndex == 0) {
            this.owner.items.clear();
        }
        try {
            JSONObject data = jsonObject.getJSONObject("data");
            // pageCnt is required. If it or "data" is missing, the JSONException skips all parsing
            // below and only the ParseError toast appears, but the adapter is still refreshed
            // afterwards.
            this.owner.totalPages = data.getInt("pageCnt");
            // A response title reaches the header only when the layout sits in an
            // ItemListActivity. The share button's listener is attached in the same step.
            if (this.owner.activity instanceof ItemListActivity) {
                if (data.has("title")) {
                    ItemListActivity itemListActivity = (ItemListActivity) this.owner.activity;
                    String title = data.getString("title");
                    itemListActivity.titleView.setText(title);
                    itemListActivity.findViewById(R.id.share_bt).setOnClickListener(new ShareClickListener(itemListActivity));
                }
            }

            // In search mode a "category" type adds the NO_SEARCH_RESULT marker string as the
            // first new row. A missing type key throws only in this mode, because of the
            // short-circuit.
            if (this.owner.mode == 1 && data.getString("type").equals("category")) {
                this.owner.items.add("NO_SEARCH_RESULT");
            }

            // list is the same object as owner.items, so each add below goes straight into the
            // owner's list.
            ArrayList list = this.owner.items;
            String gnbName = this.owner.getGnbName();
            int pageIndex = this.owner.pageIndex;
            // Every rolling entry needs type, id and image. All entries are grouped into a single
            // RollingList row, which is left out when the array is empty.
            if (data.has("rolling")) {
                JSONArray array = data.getJSONArray("rolling");
                RollingList rollingList = new RollingList();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    TextTriple pair = new TextTriple();
                    pair.first = item.getString("type");
                    pair.second = item.getString("id");
                    pair.third = item.getString("image");
                    rollingList.add(pair);
                }
                if (rollingList.size() != 0) {
                    list.add(rollingList);
                }
            }
            if (data.has("banners")) {
                JSONArray array = data.getJSONArray("banners");
                // Unlike rolling entries, each banner becomes its own row.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    BannerItem bannerItem = new BannerItem();
                    bannerItem.type = item.getString("type");
                    bannerItem.id = item.getString("id");
                    bannerItem.image = item.getString("image");
                    list.add(bannerItem);
                }
            }
            if (data.has("promotion")) {
                JSONArray array = data.getJSONArray("promotion");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    PromotionItem promotionItem = new PromotionItem();
                    promotionItem.type = item.getString("type");
                    // For promotions id is optional and is left unset when absent. Type and image
                    // are still required.
                    if (item.has("id")) {
                        promotionItem.id = item.getString("id");
                    }
                    promotionItem.image = item.getString("image");
                    list.add(promotionItem);
                }
            }
            // A title row is added only on page 0, when getGnbName() is non-empty and differs from
            // the response title. For example, a name of "Shoes" and a title of "Boots" adds the
            // row "Boots".
            if (gnbName.length() != 0 && pageIndex == 0 && data.has("title") && !gnbName.equals(data.getString("title"))) {
                list.add(data.getString("title"));
            }
            if (data.has("list")) {
                JSONArray array = data.getJSONArray("list");
                for (int i = 0; i < array.length(); i++) {
                    // Every deal field except hasMovie and sticker is required. A missing one
                    // throws, so the deals parsed so far stay in the list and the rest are
                    // dropped.
                    JSONObject item = array.getJSONObject(i);
                    DealItem dealItem = new DealItem();
                    dealItem.id = item.getString("id");
                    dealItem.name = item.getString("name");
                    dealItem.isNewItem = item.getBoolean("isNew");
                    dealItem.imagePath = item.getString("thumbnail");
                    dealItem.dollar = item.getString("priceUsd");
                    dealItem.saleDollar = item.getString("specialPriceUsd");
                    dealItem.yuan = item.getString("priceCny");
                    dealItem.saleYuan = item.getString("specialPriceCny");
                    dealItem.isInStock = item.getBoolean("isInStock");
                    if (item.has("hasMovie")) {
                        dealItem.hasMovie = item.getBoolean("hasMovie");
                    }
                    if (item.has("sticker")) {
                        dealItem.sticker = item.getString("sticker");
                    }
                    list.add(dealItem);
                }
            }

        } catch (JSONException exception) {
            // Rows added before the failing key stay in the list, and the code after the catch
            // still runs.
            exception.printStackTrace();
            ToastUtil.show(this.owner.activity, "ParseError");
        }

        // Only a non-zero index advances here. For example, index 2 becomes 3 for the next load,
        // while index 0 stays 0.
        if (this.owner.pageIndex != 0) {
            this.owner.pageIndex++;
        }
        // The adapter is given the owner's own list object and then redrawn.
        owner.adapter.items = owner.items;
        owner.adapter.notifyDataSetChanged();
        // As in the error handlers, a running refresh posts message 1 to the owner's handler after
        // 1.5 seconds.
        if (this.owner.isRefreshing) {
            this.owner.handler.sendEmptyMessageDelayed(1, 1500L);
        }
        // While the cover view is visible, message 2 is posted after half a second.
        if (this.owner.coverView.getVisibility() == View.VISIBLE) {
            this.owner.handler.sendEmptyMessageDelayed(2, 500L);
        }
    }
}
