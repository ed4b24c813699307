/*
 * Holds carrier, tracknum and url strings for a shipment, with Lombok-generated accessors.
 */
package global.wemakeprice.com.network.model;

import lombok.Data;

@Data
public class ShipmentData {
    private String carrier;
    private String tracknum;
    private String url;
}
