package cn.renrito.com.app.ui.purchaseHistory.dataStruct;

import java.util.ArrayList;

import cn.renrito.com.app.ui.purchaseHistory.model.PurchaseDetailInfo;
import cn.renrito.com.app.ui.purchaseHistory.model.TrackingInfo;

/**
 * The order detail under its bean name: PurchaseDetailInfo holds the fields, this class adds the
 * setters the JSON parser calls.
 */
public class PurchasedDetailInfo extends PurchaseDetailInfo {

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setPaymentMethod(String paymentMethod) {
		this.paymentType = paymentMethod;
	}

	public void setShipments(ArrayList<Shipments> shipments) {
		this.shippingList = new ArrayList<TrackingInfo>(shipments);
	}
}
