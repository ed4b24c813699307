/*
 * Parses the product detail response into the activity's DetailData and builds the detail list
 * from it. Gallery media, a ProductItem for the header row, sale and stock fields, and, when
 * hasOption is true, a tree of OptionItems are read in one pass. The fixed rows in items and the
 * image URLs in tags are joined in extras, the list DetailViewAdapter shows. Once the adapter is
 * attached, it updates the sale state, schedules the event check and may record a recent item. A
 * missing or mistyped required key ends in a ParseError toast and finishAnimated(true).
 */
package cn.renrito.com.app.ui.detailView;

import cn.renrito.com.app.api.UpdateListener;
import cn.renrito.com.app.database.RecentHelper;
import cn.renrito.com.app.ui.common.ToastUtil;
import cn.renrito.com.app.ui.detailView.model.DetailData;
import cn.renrito.com.app.ui.detailView.model.OptionItem;
import cn.renrito.com.app.ui.detailView.model.ProductItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class DetailDataCallback extends UpdateListener {
    private final DetailViewActivity activity;

    /**
     * Volley delivers the response through this Object overload. It must be a JSONObject, or the
     * cast throws before any parsing.
     */
    @Override
    public final void onResponse(Object object) {
        this.onResponse((JSONObject) object);
    }

    @Override
    public final void onResponse(JSONObject object) {
        // The inherited context is set before the base handler runs, so the base handler sees this
        // activity.
        this.context = this.activity;
        super.onResponse(object);
        // The dialog closes before parsing starts, so it is also gone on the ParseError path.
        this.activity.progress.dismiss();
        try {
            DetailData detailModel = this.activity.detailModel;
            // Each getString, getInt, getBoolean or getJSONArray on an absent or mistyped key
            // throws JSONException and jumps to the catch. Only keys checked with has() are
            // optional.
            JSONObject data = object.getJSONObject("data");
            JSONArray thumbnails = data.getJSONArray("detailThumbnails");
            ArrayList thumbnailList = new ArrayList<>();
            ArrayList movieList = new ArrayList<>();
            // Without this key, the gallery gets an empty movie list.
            if (data.has("detailMovieResources")) {
                JSONArray movies = data.getJSONArray("detailMovieResources");
                for (int i = 0; i < movies.length(); ++i) {
                    movieList.add(movies.getString(i));
                }
            }
            for (int i = 0; i < thumbnails.length(); ++i) {
                thumbnailList.add(thumbnails.getString(i));
                // The first thumbnail URL is kept as dealTitle, which is later passed to the
                // recent-item entry.
                if (i == 0) {
                    detailModel.dealTitle = thumbnails.getString(i);
                }
            }
            // With no thumbnails, the gallery is not set up at all, so the movies and sticker go
            // unused.
            if (thumbnailList.size() != 0) {
                // An absent sticker is passed as an empty string.
                if (data.has("sticker")) {
                    detailModel.gallery.setup(this.activity, thumbnailList, movieList, data.getString("sticker"));
                } else {
                    detailModel.gallery.setup(this.activity, thumbnailList, movieList, "");
                }
            }
            ProductItem productItem = new ProductItem();
            productItem.setTitle(data.getString("name"));
            productItem.setPriceCny(data.getString("priceCny"));
            productItem.setSpecialPriceCny(data.getString("specialPriceCny"));
            productItem.setPriceUsd(data.getString("priceUsd"));
            productItem.setSpecialPriceUsd(data.getString("specialPriceUsd"));
            // When orderedQty or dealId is absent, the ProductItem keeps its default and
            // detailModel keeps its existing dealId.
            if (data.has("orderedQty")) {
                productItem.setOrderedQuantity(data.getString("orderedQty"));
            }
            if (data.has("dealId")) {
                detailModel.dealId = data.getString("dealId");
            }
            // Fixed header rows of the list, followed by the detail images.
            detailModel.items.add(productItem);
            detailModel.items.add("OPTION");
            detailModel.items.add("DERIVERY_IMAGE");
            detailModel.items.add("TAB");
            detailModel.items.add(data.getString("detailInfo"));
            // Detail image URLs go to tags. They later become the image rows that follow the fixed
            // rows.
            JSONArray resources = data.getJSONArray("detailResources");
            for (int i = 0; i < resources.length(); ++i) {
                detailModel.tags.add(resources.getString(i));
            }
            // detailInfo is read twice: once as the HTML row in items, and once here as subtitle.
            detailModel.subtitle = data.getString("detailInfo");
            detailModel.cartEnabled = data.getBoolean("hasOption");
            detailModel.optionRequired = data.getBoolean("isNew");
            detailModel.onSale = data.getBoolean("isInStock");
            detailModel.currentPage = data.getInt("maxSaleQty");
            detailModel.footerText = data.getString("id");
            detailModel.totalCount = data.getInt("stockQty");
            // extras is items followed by tags. Starting from empty lists with 3 detailResources,
            // extras holds 8 entries: fixed rows at positions 0 to 4 and images at 5, 6 and 7,
            // matching how DetailViewAdapter switches on position.
            for (int i = 0; i < detailModel.items.size(); ++i) {
                detailModel.extras.add(detailModel.items.get(i));
            }
            for (String resource : (ArrayList<String>) detailModel.tags) {
                detailModel.extras.add(resource);
            }
            if (data.getBoolean("hasOption")) {
                detailModel.shareUrl = data.getString("optionId");
                // The number of option type titles stored in notices sets how deeply each options
                // entry is nested.
                JSONArray typeTitles = data.getJSONArray("optionTypeTitles");
                for (int i = 0; i < typeTitles.length(); ++i) {
                    detailModel.notices.add((String) typeTitles.get(i));
                }
                // Options are nested one level per option type title.
                JSONArray options = data.getJSONArray("options");
                for (int i = 0; i < options.length(); ++i) {
                    OptionItem optionItem;
                    // With one title, each entry is an unselected leaf carrying typeId, title,
                    // both prices, quantity and an optional image URL.
                    if (detailModel.notices.size() == 1) {
                        optionItem = new OptionItem();
                        JSONObject optionObject = (JSONObject) options.get(i);
                        optionItem.title = optionObject.getString("typeId");
                        optionItem.subtitle = optionObject.getString("title");
                        optionItem.label = optionObject.getString("priceUsd");
                        optionItem.value = optionObject.getString("priceCny");
                        optionItem.count = optionObject.getInt("qty");
                        optionItem.selected = false;
                        if (optionObject.has("imgUrl")) {
                            optionItem.code = optionObject.getString("imgUrl");
                        }
                    } else {
                        // Otherwise, each entry is a selected group that holds only a title, with
                        // its own options array read as children.
                        optionItem = new OptionItem();
                        optionItem.subtitle = ((JSONObject) options.get(i)).getString("title");
                        optionItem.selected = true;
                        JSONArray subOptions = ((JSONObject) options.get(i)).getJSONArray("options");
                        ArrayList children = new ArrayList<>();
                        for (int j = 0; j < subOptions.length(); ++j) {
                            // With two titles, children are leaves. Any other count, including
                            // zero, reads a third level of groups whose options are leaves.
                            if (detailModel.notices.size() == 2) {
                                OptionItem child = new OptionItem();
                                JSONObject childObject = (JSONObject) subOptions.get(j);
                                child.title = childObject.getString("typeId");
                                child.subtitle = childObject.getString("title");
                                child.label = childObject.getString("priceUsd");
                                child.value = childObject.getString("priceCny");
                                child.count = childObject.getInt("qty");
                                child.selected = false;
                                if (childObject.has("imgUrl")) {
                                    child.code = childObject.getString("imgUrl");
                                }
                                children.add(child);
                            } else {
                                OptionItem child = new OptionItem();
                                child.subtitle = ((JSONObject) subOptions.get(j)).getString("title");
                                child.selected = true;
                                JSONArray leafOptions = ((JSONObject) subOptions.get(j)).getJSONArray("options");
                                ArrayList leaves = new ArrayList<>();
                                for (int k = 0; k < leafOptions.length(); ++k) {
                                    OptionItem leaf = new OptionItem();
                                    JSONObject leafObject = (JSONObject) leafOptions.get(k);
                                    leaf.title = leafObject.getString("typeId");
                                    leaf.subtitle = leafObject.getString("title");
                                    leaf.label = leafObject.getString("priceUsd");
                                    leaf.value = leafObject.getString("priceCny");
                                    leaf.count = leafObject.getInt("qty");
                                    leaf.selected = false;
                                    if (leafObject.has("imgUrl")) {
                                        leaf.code = leafObject.getString("imgUrl");
                                    }
                                    leaves.add(leaf);
                                }
                                child.children = leaves;
                                children.add(child);
                            }
                            // The same children list is assigned on each pass. With an empty
                            // options array this never runs, and the group's children keeps its
                            // default.
                            optionItem.children = children;
                        }
                    }
                    // Only top-level entries go to reviews. Deeper levels are reached through
                    // children.
                    detailModel.reviews.add(optionItem);
                }
            }
            // The adapter is built over extras and kept as optionSelectorView, which the tab and
            // reset listeners reuse.
            this.activity.optionSelectorView = new DetailViewAdapter(this.activity, this.activity.detailModel.extras);
            this.activity.listView.setAdapter(this.activity.optionSelectorView);
            // The gallery skips to its first video page only when image_first is explicitly false. A
            // missing extra keeps the images first.
            if (!this.activity.getIntent().getBooleanExtra("image_first", true)) {
                this.activity.detailModel.gallery.refresh();
            }
            DetailViewActivity.showSaleState(this.activity, this.activity.detailModel.onSale);
            this.activity.scheduleEventCheck();
            // A recent entry is added only when no request_data extra was passed. It uses the
            // title of the ProductItem at extras position 0 and the first thumbnail.
            if (this.activity.getIntent().getExtras().getString("request_data") == null) {
                new RecentHelper(this.activity).addRecent(this.activity.getIntent().getExtras().getString("deal_id"), ((ProductItem) this.activity.detailModel.extras.get(0)).getTitle(), this.activity.detailModel.dealTitle);
            }
        }
        catch (JSONException jSONException) {
            // Fields assigned before the failing key stay set in detailModel.
            jSONException.printStackTrace();
            ToastUtil.show(this.activity, "ParseError");
            this.activity.finishAnimated(true);
        }
    }

    DetailDataCallback(DetailViewActivity detailViewActivity) {
        this.activity = detailViewActivity;
    }
}
