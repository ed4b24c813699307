package cn.renrito.com.app.ui.tab_cart.cartitems;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Untyped list, so callers cast each element themselves.
 */
public final class CartItemList extends ArrayList implements Serializable {
}
