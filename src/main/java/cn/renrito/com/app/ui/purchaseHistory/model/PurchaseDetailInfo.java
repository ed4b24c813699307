package cn.renrito.com.app.ui.purchaseHistory.model;

import java.util.ArrayList;

/**
 * Detail of one order: delivery address, payment type, shipments and notices. Every field starts
 * non-null ("" or an empty list) because the detail screen reads them without checks.
 * Response keys: postcode fills zipCode, paymentMethod fills paymentType ("epass", "eximbay_acc",
 * "alipaycrossborder_payment", "free"), shipments fills shippingList and comments fills noticeList.
 */
public class PurchaseDetailInfo {

	public String orderId = "";

	public String address = "";

	public String zipCode = "";

	public String country = "";

	public String name = "";

	public String paymentType = "";

	public ArrayList<TrackingInfo> shippingList = new ArrayList<TrackingInfo>();

	public ArrayList<HistoryRecord> noticeList = new ArrayList<HistoryRecord>();

}
