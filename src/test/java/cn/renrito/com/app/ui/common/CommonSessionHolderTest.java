/*
 * Checks the static CommonSessionHolder that carries checkout state between screens. The checked
 * order lines and the quote are stored in the same order the cart's handler uses. refresh then
 * turns the lines into cart items, and one quote object is reachable through three getters.
 * clearAll empties both.
 */
package cn.renrito.com.app.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import cn.renrito.com.app.ui.common.model.CartItem;
import cn.renrito.com.app.ui.common.model.OrderSummary;
import cn.renrito.com.app.ui.common.order.OrderItem;

import java.util.ArrayList;

import org.junit.Test;

public class CommonSessionHolderTest {

    @Test
    public void cartCheckoutKeepsItsLinesAndQuoteUntilANewSession() {
        // The order the cart's order handler stores them in: clear() calls sit between the sets.
        OrderItem line = new OrderItem();
        line.productId = "p1";
        line.quantity = 2;
        ArrayList<OrderItem> checked = new ArrayList<>();
        checked.add(line);
        OrderSummary quote = new OrderSummary();
        quote.id = "q9";
        // The clear() calls between the sets must not drop lines or a quote already stored; the
        // asserts below show both survive.
        CommonSessionHolder.clear();
        CommonSessionHolder.clearAll();
        CommonSessionHolder.clear();
        CommonSessionHolder.setCheckedItems(checked);
        CommonSessionHolder.clear();
        CommonSessionHolder.setOrderSummary(quote);

        // refresh converts the OrderItem lines into CartItem entries, so the line's quantity 2
        // reads back as a CartItem quantity of 2.
        CommonSessionHolder.refresh();
        assertEquals(1, CommonSessionHolder.getCartItems().size());
        assertEquals(2, ((CartItem) CommonSessionHolder.getCartItems().get(0)).quantity);
        // The payment screens read the same quote under their own names.
        CommonSessionHolder.getCurrentOrder().couponName = "SALE";
        // getCurrentOrder, getSession and getOrderSummary all return the stored quote, so the
        // coupon name set through one is read through another.
        assertSame(quote, CommonSessionHolder.getSession());
        assertEquals("SALE", CommonSessionHolder.getOrderSummary().couponName);

        CommonSessionHolder.clearAll();
        assertEquals(0, CommonSessionHolder.getCartItems().size());
        // After clearAll the summary is replaced by one with an empty id, not null.
        assertEquals("", CommonSessionHolder.getOrderSummary().id);
    }
}
