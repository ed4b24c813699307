package cn.renrito.com.app.ui.tab_cart.cartitems;

/**
 * Another name of the cart row; CartData holds the fields. Rows are created as CartEntry,
 * so a row can be cast to CartEntry, CartDealItem, CartItem or CartData.
 */
public class CartDealItem extends CartItem {
}
