/*
 * A serializable ArrayList of CartData that adds no members of its own.
 */
package cn.renrito.com.app.ui.tab_cart.dataStruct;

import java.io.Serializable;
import java.util.ArrayList;

public class CartDataList extends ArrayList<CartData> implements Serializable {
}
