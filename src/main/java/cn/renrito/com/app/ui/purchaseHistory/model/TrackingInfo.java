/*
 * Mutable tracking data: a tracking number and carrier, both initialised non-null.
 */
package cn.renrito.com.app.ui.purchaseHistory.model;

public class TrackingInfo {

	public String trackingNumber = "";

	public String carrier = "";

}
