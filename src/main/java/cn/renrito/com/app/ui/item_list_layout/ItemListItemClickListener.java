package cn.renrito.com.app.ui.item_list_layout;

import android.view.View;
import android.widget.AdapterView;

import cn.renrito.com.app.ui.model.BannerItem;
import cn.renrito.com.app.ui.model.DealItem;
import cn.renrito.com.app.ui.model.PromotionItem;

final class ItemListItemClickListener implements AdapterView.OnItemClickListener {
    final ItemListLayout layout;

    ItemListItemClickListener(ItemListLayout itemListLayout) {
        this.layout = itemListLayout;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The pull-to-refresh header takes position 0
        Object itemObject = this.layout.items.get(position - 1);
        // Deals open their detail page with true. Banners and promotions open a category list or a
        // product detail, chosen by type "category" or "product", with id as the id. Other
        // types do nothing: titles, rolling galleries and the no-result row.
        if (itemObject instanceof DealItem) {
            this.layout.openDetail(((DealItem) itemObject).id, true);
        } else if (itemObject instanceof BannerItem) {
            BannerItem bannerItem = (BannerItem) itemObject;
            if (bannerItem.type.equals("category")) {
                this.layout.openItemList(bannerItem.id);
            } else if (bannerItem.type.equals("product")) {
                this.layout.openDetail(bannerItem.id, true);
            }
        } else if (itemObject instanceof PromotionItem) {
            PromotionItem promotionItem = (PromotionItem) itemObject;
            if (promotionItem.type.equals("category")) {
                this.layout.openItemList(promotionItem.id);
            } else if (promotionItem.type.equals("product")) {
                this.layout.openDetail(promotionItem.id, true);
            }
        }
    }
}
