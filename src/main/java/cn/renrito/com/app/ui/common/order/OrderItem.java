package cn.renrito.com.app.ui.common.order;

import cn.renrito.com.app.ui.common.model.CartItem;

/**
 * A checked cart row sent to checkout: the same order line as CartItem, which the payment screens
 * read it as.
 */
public class OrderItem extends CartItem {
}
