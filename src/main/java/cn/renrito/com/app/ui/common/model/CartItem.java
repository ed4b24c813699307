package cn.renrito.com.app.ui.common.model;

import java.io.Serializable;

/**
 * One order line: an item bought now, a checked cart row sent to checkout, or a line of a past
 * order. It travels in Intents and in CommonSessionHolder between the screens.
 *
 * One field per value. Names that other code used for the same values:
 * dealId → productId, productName → title, thumbnail → imageUrl,
 * price / itemPrice → priceUsd, priceLabel → priceCny,
 * optionText / optionName / optionTitle / productOptionName → option,
 * optionValueId → optionTypeId, qty / count / orderedQty → quantity.
 */
public class CartItem implements Serializable {
	public String productId = "";

	public String title = "";

	public String imageUrl = "";

	public String priceUsd = "";

	public String priceCny = "";

	/**
	 * Option text shown under the title; "" when the item has no option.
	 */
	public String option = "";

	/**
	 * "" when the item has no option.
	 */
	public String optionId = "";

	public String optionTypeId = "";

	public boolean hasOption = false;

	public int quantity = 0;

	public int refundedQty = 0;

	public int canceledQty = 0;
}
