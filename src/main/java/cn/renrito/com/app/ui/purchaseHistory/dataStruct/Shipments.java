package cn.renrito.com.app.ui.purchaseHistory.dataStruct;

import cn.renrito.com.app.ui.purchaseHistory.model.TrackingInfo;

/**
 * One shipment under its bean name: TrackingInfo holds the fields, this class adds the setters
 * the JSON parser calls. The track number is the trackingNumber.
 */
public class Shipments extends TrackingInfo {

	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}

	public void setTrackNum(String trackNum) {
		this.trackingNumber = trackNum;
	}
}
