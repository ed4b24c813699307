package cn.renrito.com.app.ui.model;

import cn.renrito.com.app.ui.tab_main.dataStruct.DealData;

/**
 * A deal cell of the item lists: DealData plus the sticker image and the video flag.
 *
 * Names that other code used for the same values: dealId → id, subject → name,
 * thumbnail / imageUrl → imagePath, isNew → isNewItem, available → isInStock,
 * priceCny / originPrice → yuan, specialPriceCny / salePrice → saleYuan ("-1.00" = no sale),
 * priceUsd / dollarPrice → dollar, specialPriceUsd / bargainDollarPrice → saleDollar,
 * stickerUrl → sticker, hasVideo → hasMovie.
 */
public class DealItem extends DealData {
	/**
	 * Sticker image URL; "" when the deal has none.
	 */
	public String sticker = "";

	public boolean hasMovie = false;
}
