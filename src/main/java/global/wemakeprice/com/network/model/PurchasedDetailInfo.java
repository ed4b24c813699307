/*
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for these order-detail
 * fields, which are named after the response keys.
 */
package global.wemakeprice.com.network.model;

import java.util.List;

import lombok.Data;

@Data
public class PurchasedDetailInfo {
    private String orderId;
    private String address;
    private String postcode;
    private String country;
    private String name;
    private String paymentMethod;
    private List<ShipmentData> shipments;
    private List<OrderCommentData> comments;
}
