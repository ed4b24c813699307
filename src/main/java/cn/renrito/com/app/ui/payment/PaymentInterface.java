/*
 * Two shared string keys; interface fields are implicitly public static final.
 */
package cn.renrito.com.app.ui.payment;

public interface PaymentInterface {
    String EXTRA_CART_DATALIST = "cart_datalist";
    String EXTRA_ITEM_DATALIST = "item_datalist";
}
