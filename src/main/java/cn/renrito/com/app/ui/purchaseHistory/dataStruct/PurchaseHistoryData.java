/*
 * Each setter writes the inherited PurchaseHistoryOrder field of the same name. There is no setter
 * for paymentMethod, so that field keeps its "" start here.
 */
package cn.renrito.com.app.ui.purchaseHistory.dataStruct;

import java.util.ArrayList;

import cn.renrito.com.app.ui.common.model.CartItem;
import cn.renrito.com.app.ui.purchaseHistory.model.PurchaseHistoryOrder;

/**
 * The history order under its bean name: PurchaseHistoryOrder holds the fields, this class adds
 * the setters the JSON parser calls.
 */
public class PurchaseHistoryData extends PurchaseHistoryOrder {

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setOrderDate(long orderDate) {
		this.orderDate = orderDate;
	}

	public void setTotalItemCount(int totalItemCount) {
		this.totalItemCount = totalItemCount;
	}

	public void setGrandTotal(String grandTotal) {
		this.grandTotal = grandTotal;
	}

	public void setSubTotal(String subTotal) {
		this.subTotal = subTotal;
	}

	public void setShippingAmount(String shippingAmount) {
		this.shippingAmount = shippingAmount;
	}

	public void setDiscountAmount(String discountAmount) {
		this.discountAmount = discountAmount;
	}

	/**
	 * The parsed list is copied into a new ArrayList<CartItem> because a list of a CartItem
	 * subclass can't be assigned to the field directly. A null argument throws
	 * NullPointerException in the copy.
	 */
	public void setItems(ArrayList<? extends CartItem> items) {
		this.items = new ArrayList<CartItem>(items);
	}
}
