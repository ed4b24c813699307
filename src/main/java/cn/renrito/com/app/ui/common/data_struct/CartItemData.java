package cn.renrito.com.app.ui.common.data_struct;

import cn.renrito.com.app.ui.common.model.CartItem;

/**
 * The order line (CartItem) with the getters and setters of the older JSON code; each one reads or
 * writes the CartItem field of the same value.
 */
public class CartItemData extends CartItem {

	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setThumbnail(String thumbnail) {
		this.imageUrl = thumbnail;
	}

	public void setPriceUsd(String priceUsd) {
		this.priceUsd = priceUsd;
	}

	public int getQty() {
		return quantity;
	}
	public void setOrderedQty(int orderedQty) {
		this.quantity = orderedQty;
	}

	public void setRefundedQty(int refundedQty) {
		this.refundedQty = refundedQty;
	}

	public void setCanceledQty(int canceledQty) {
		this.canceledQty = canceledQty;
	}

	public void setOptionTitle(String optionTitle) {
		this.option = optionTitle;
	}

	public String getOptionId() {
		return optionId;
	}
	public void setOptionId(String optionId) {
		this.optionId = optionId;
	}

	public String getOptionTypeId() {
		return optionTypeId;
	}
	public void setOptionTypeId(String optionTypeId) {
		this.optionTypeId = optionTypeId;
	}
}
