package cn.renrito.com.app.ui.tab_cart.cartitems;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The cart rows, in the order the server sent them.
 */
public final class CartItemList extends ArrayList<CartItem> implements Serializable {
}
