package cn.renrito.com.app.ui.common;

import java.util.ArrayList;

import cn.renrito.com.app.ui.common.model.CartItem;
import cn.renrito.com.app.ui.common.model.OrderSummary;
import cn.renrito.com.app.ui.common.order.OrderItem;

/**
 * The checkout session shared by the screens from the cart or the detail screen to the payment
 * complete screen: the order lines and the quote's summary. It lives as long as the process.
 *
 * getInstance, clear, init, load and refresh only make sure the session exists (callers make one
 * of them before each read or write); clearAll starts a new, empty session.
 * getCurrentOrder and getSession are the summary under the names the payment screens use.
 */
public final class CommonSessionHolder {
	private static CommonSessionHolder instance;

	private ArrayList cartItems = new ArrayList();

	private OrderSummary orderSummary = new OrderSummary();

	public static CommonSessionHolder getInstance() {
		if (instance == null) {
			instance = new CommonSessionHolder();
		}
		return instance;
	}

	public static void clear() {
		getInstance();
	}

	public static void init() {
		getInstance();
	}

	public static void load() {
		getInstance();
	}

	public static void refresh() {
		getInstance();
	}

	public static void clearAll() {
		instance = new CommonSessionHolder();
	}

	/**
	 * The order lines; each element is a CartItem.
	 */
	public static ArrayList getCartItems() {
		return getInstance().cartItems;
	}

	/**
	 * The lines of a buy-now order.
	 */
	public static void setCartItems(ArrayList<CartItem> items) {
		getInstance().cartItems = new ArrayList(items);
	}

	/**
	 * The checked cart rows of a cart order; the same slot as setCartItems.
	 */
	public static void setCheckedItems(ArrayList<OrderItem> items) {
		getInstance().cartItems = new ArrayList(items);
	}

	public static OrderSummary getOrderSummary() {
		return getInstance().orderSummary;
	}

	public static void setOrderSummary(OrderSummary summary) {
		getInstance().orderSummary = summary;
	}

	public static OrderSummary getCurrentOrder() {
		return getOrderSummary();
	}

	public static OrderSummary getSession() {
		return getOrderSummary();
	}
}
