/*
 * Mutable record pairing an order number with a label; label starts non-null.
 */
package cn.renrito.com.app.ui.purchaseHistory.model;

public final class HistoryRecord {

	public long orderNumber = 0;

	public String label = "";

}
