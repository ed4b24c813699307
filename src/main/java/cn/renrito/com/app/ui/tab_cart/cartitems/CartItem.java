package cn.renrito.com.app.ui.tab_cart.cartitems;

import cn.renrito.com.app.ui.tab_cart.dataStruct.CartData;

/**
 * Another name of the cart row; CartData holds the fields. Rows are created as CartEntry,
 * so a row can be cast to CartEntry, CartDealItem, CartItem or CartData.
 */
public class CartItem extends CartData {
}
