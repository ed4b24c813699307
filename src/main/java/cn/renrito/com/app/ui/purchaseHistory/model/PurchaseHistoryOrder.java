package cn.renrito.com.app.ui.purchaseHistory.model;

import java.util.ArrayList;

import cn.renrito.com.app.ui.common.model.CartItem;

/**
 * One order of the purchase history list. Strings start as "" so the list can compare and parse
 * them without null checks; paymentMethod stays "" when the server sends none.
 */
public class PurchaseHistoryOrder {

	public String orderId = "";

	public String orderNum = "";

	/**
	 * "pending", "order_check", "shipping", "complete", "canceled" or "refund".
	 */
	public String status = "";

	public long orderDate = 0;

	public int totalItemCount = 0;

	public String grandTotal = "";

	public String subTotal = "";

	public String shippingAmount = "";

	public String discountAmount = "";

	public String paymentMethod = "";

	public ArrayList<CartItem> items = new ArrayList<CartItem>();

}
