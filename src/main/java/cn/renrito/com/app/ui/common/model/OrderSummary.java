package cn.renrito.com.app.ui.common.model;

import java.io.Serializable;

/**
 * Cart amounts in CNY and USD, stored as strings exactly as set; nothing here parses or sums them.
 * Fields start empty, except couponInfo, which starts at "0.00". No serialVersionUID is declared,
 * so changing the fields changes the serialized form.
 *
 * The quote of a checkout, kept by CommonSessionHolder. Names that other code used for the same
 * values: orderNum / quoteId → id, selectedDealIds / cartItemIds → delItemIds,
 * couponLabel → couponName, couponDiscount / couponPrice → couponInfo,
 * price (the discount) → discountUsd, totalPrice → totalUsd.
 */
public class OrderSummary implements Serializable {

    public String  id          = "";
    public String  discountCny = "";
    public String  totalCny    = "";
    public String  subtotalCny = "";
    public String  totalUsd = "";
    public String  subtotalUsd = "";
    public String  discountUsd = "";
	public String 	delItemIds	= "";
	public String 	couponName	= "";
	public String 	couponInfo	= "0.00";
    
	public String getCouponName() {
		return couponName;
	}
	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}
	public String getCouponInfo() {
		return couponInfo;
	}
	public void setCouponInfo(String couponInfo) {
		this.couponInfo = couponInfo;
	}
	public String getDelItemIds() {
		return delItemIds;
	}
	public void setDelItemIds(String delItemIds) {
		this.delItemIds = delItemIds;
	}


	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}


	public String getDiscountCny() {
		return discountCny;
	}
	public void setDiscountCny(String discountCny) {
		this.discountCny = discountCny;
	}


	public String getTotalCny() {
		return totalCny;
	}
	public void setTotalCny(String totalCny) {
		this.totalCny = totalCny;
	}


	public String getSubtotalCny() {
		return subtotalCny;
	}
	public void setSubtotalCny(String subtotalCny) {
		this.subtotalCny = subtotalCny;
	}


	public String getTotalUsd() {
		return totalUsd;
	}
	public void setTotalUsd(String totalUsd) {
		this.totalUsd = totalUsd;
	}


	public String getSubtotalUsd() {
		return subtotalUsd;
	}
	public void setSubtotalUsd(String subtotalUsd) {
		this.subtotalUsd = subtotalUsd;
	}


	public String getDiscountUsd() {
		return discountUsd;
	}
	public void setDiscountUsd(String discountUsd) {
		this.discountUsd = discountUsd;
	}

}
